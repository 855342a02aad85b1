// Stands in for the Mi push client SDK's receiver: the push service's broadcast carries a
// MiPushMessage, which goes to onReceivePassThroughMessage. The manifest's filter picks the action.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String KEY_MESSAGE = "key_message";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every intent delivered here goes to onReceivePassThroughMessage, and a missing extra
        // arrives as null; the real receiver also dispatches notifications and command results to
        // other callbacks, which this stub does not declare.
        onReceivePassThroughMessage(context, (MiPushMessage) intent.getSerializableExtra(KEY_MESSAGE));
    }

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);
}
