// Stands in for Xiaomi's game SDK (login and pay), which is not rebuilt: Init only logs.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
    /**
     * Both arguments are ignored here and only a log line is written, unlike the real SDK, which
     * initializes its service with them.
     */
    public static void Init(Context context, MiAppInfo appInfo) {
        Log.i("MiCommplatform", "Init");
    }
}
