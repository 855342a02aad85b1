/*
 * Handles pass-through push messages. A valid price list is saved, and then the spending-tier
 * topic is recomputed from it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XGPushReceiver extends PushMessageReceiver {

    public static final String TAG = XGPushReceiver.class.getName();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.e(TAG, "onReceivePassThroughMessage is called. " + message.toString());
        String content = message.getContent();
        Log.e(TAG, content);
        // Content replaces the price list only if it is comma-separated integers.
        try {
            for (String price : content.split(",")) {
                Integer.parseInt(price);
            }
        } catch (NumberFormatException e) {
            // One bad entry drops the whole message and keeps the old list. For example, "1,x"
            // fails here, and so does empty content, because it splits into one empty string.
            return;
        }
        // The list must be saved first, because refreshPayTag reads it back from the preferences.
        XGPush.getSharedPreferences().edit().putString(XGPush.TAG_PRICE_ARRAY, content).commit();
        XGPush.refreshPayTag();
    }
}
