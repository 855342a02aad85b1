/*
 * Robolectric tests of XGPush's topic bookkeeping, read back through the stubbed MiPushClient,
 * which keeps registration and topics in the "mipush" preferences. Startup has already run before
 * each test body, so today's topic and price_1 exist at the start, and messages arrive as real
 * broadcasts to the manifest's receiver.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The app is started by Robolectric from src/main/AndroidManifest.xml before each test. */
@RunWith(RobolectricTestRunner.class)
public class XGPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Eight digits of year, month and day, matching the date topic and stored login day that
     * startup is expected to write.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

    private List<String> topics() {
        return MiPushClient.getAllTopic(app);
    }

    private SharedPreferences push() {
        return app.getSharedPreferences(MiPushClient.SP_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void startSubscribesDayAndPriceTopics() {
        assertTrue(topics().containsAll(List.of(today, "price_1")));
        assertEquals(today, XGPush.getSharedPreferences().getString(XGPush.TAG_LOGIN_TIME, null));
        assertEquals("price_1", XGPush.getSharedPreferences().getString(XGPush.TAG_CHARGE_TAG, null));
        assertEquals(XGPay.APP_ID, push().getString(MiPushClient.APP_ID, null));
        assertEquals(XGPay.APP_KEY, push().getString(MiPushClient.APP_KEY, null));
    }

    private void receive(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        // Drains the main looper so the queued broadcast reaches onReceivePassThroughMessage
        // before the caller asserts; without it the message would still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passThroughMessageReplacesPriceList() {
        // The second message has a non-numeric entry and is expected to be ignored, so "2,3" stays
        // stored and price_2 replaces price_1.
        receive("2,3");
        receive("2,x");

        assertEquals("2,3", XGPush.getSharedPreferences().getString(XGPush.TAG_PRICE_ARRAY, null));
        assertTrue(topics().contains("price_2"));
        assertFalse(topics().contains("price_1"));
    }

    @Test
    public void chargeMovesPriceTopic() {
        XGPush.addPayTag(3);
        assertTrue(topics().contains("price_6"));
        assertFalse(topics().contains("price_1"));
    }

    // The rules the jobs rest on.

    @Test
    public void startUnsubscribesEarlierDay() {
        // Seeds an earlier login day and its topic, so the second startup has to see the day
        // change and drop the old topic.
        XGPush.getSharedPreferences().edit().putString(XGPush.TAG_LOGIN_TIME, "20000101").commit();
        MiPushClient.subscribe(app, "20000101", null);
        XGPush.onAppCreate(app);
        assertFalse(topics().contains("20000101"));
        assertTrue(topics().contains(today));
    }

    @Test
    public void totalPastLastSumSubscribesNoPriceAndKeepsTag() {
        // 106 is meant to pass the last sum of the price list, so no price_ topic should remain
        // while the stored charge tag keeps price_1.
        XGPush.addPayTag(106);
        assertTrue(topics().stream().noneMatch(topic -> topic.startsWith("price_")));
        assertEquals("price_1", XGPush.getSharedPreferences().getString(XGPush.TAG_CHARGE_TAG, null));
    }

    @Test
    public void otherProcessDoesNotRegisterPush() {
        // Clearing these preferences also wipes the topics startup stored, so the today check
        // below shows this run subscribes again while skipping registration.
        push().edit().clear().commit();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        // The :pushservice suffix makes the current pid look like a process other than the app's
        // main one.
        info.processName = app.getPackageName() + ":pushservice";
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(info));

        XGPush.onAppCreate(app);
        assertNull(push().getString(MiPushClient.APP_ID, null));
        assertTrue(topics().contains(today));
    }
}
