// Stands in for the Mi push client SDK, which no registry here serves: it keeps the registration
// and the subscribed topics in the app's own shared preferences instead of on Mi's push server.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    public static final String SP_NAME = "mipush";
    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";
    private static final String TOPICS = "topics";

    /**
     * No registration result ever reaches a receiver here, unlike the real client, which reports
     * one to the app's push receiver once it has registered.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        prefs(context).edit().putString(APP_ID, appId).putString(APP_KEY, appKey).commit();
    }

    public static void subscribe(Context context, String topic, String category) {
        // Takes effect at once through a synchronous commit, whereas the real client subscribes
        // asynchronously through the push server; the category is ignored here.
        Set<String> topics = new HashSet<>(getAllTopic(context));
        topics.add(topic);
        prefs(context).edit().putStringSet(TOPICS, topics).commit();
    }

    public static void unsubscribe(Context context, String topic, String category) {
        Set<String> topics = new HashSet<>(getAllTopic(context));
        topics.remove(topic);
        prefs(context).edit().putStringSet(TOPICS, topics).commit();
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<>(prefs(context).getStringSet(TOPICS, new HashSet<String>()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
