/*
 * Builds a MiAppInfo from the APP_ID and APP_KEY constants and passes it to MiCommplatform.Init.
 * The push test reads the same constants to check that push registration used this id and key.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

/**
 * Holds the app's Mi credentials (placeholders here) and starts Xiaomi's game SDK with them.
 */
public class XGPay {
    public static final String APP_ID = "MI_APP_ID_PLACEHOLDER";
    public static final String APP_KEY = "MI_APP_KEY_PLACEHOLDER";

    /**
     * Runs in every app process, as Application.onCreate does.
     */
    public static void onAppCreate(Context context) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(APP_ID);
        appInfo.setAppKey(APP_KEY);
        MiCommplatform.Init(context, appInfo);
    }
}
