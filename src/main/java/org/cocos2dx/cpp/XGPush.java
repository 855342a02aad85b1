/*
 * Keeps the device's Mi push topic subscriptions in step with locally stored state. onAppCreate
 * stores the context and preferences in static fields, registers push only in the main process,
 * then refreshes two topics: one named after today's date and one for a spending tier. Each
 * refresh unsubscribes the topic saved last time, subscribes the new one and saves its name. The
 * tier comes from a cumulative charge total compared with running sums of a stored price list,
 * which the push receiver can replace. onAppCreate must run first, because every other method
 * reads the static preferences.
 */
package org.cocos2dx.cpp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XGPush {
    public static final String TAG = XGPush.class.getName();
    public static final String SP_NAME = "shared_preferences";
    public static final String TAG_LOGIN_TIME = "login_time";
    public static final String TAG_PRICE_ARRAY = "price_array";
    public static final String TAG_CHARGE_NUM = "charge_num";
    public static final String TAG_CHARGE_TAG = "charge_tag";

    private static SharedPreferences mSharedPreferences = null;
    private static Context mContext = null;

    public static void onAppCreate(Context context) {
        mContext = context;
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        if (shouldInit()) {
            MiPushClient.registerPush(context, XGPay.APP_ID, XGPay.APP_KEY);
        }

        registerTag();
        refreshPayTag();
    }

    public static void registerTag() {
        // The class name acts as the default, meaning no date topic has been saved, so there is
        // nothing to unsubscribe.
        String old = mSharedPreferences.getString(TAG_LOGIN_TIME, TAG);
        if (!old.equals(TAG)) {
            MiPushClient.unsubscribe(mContext, old, null);
        }

        String newTag = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Log.e(TAG, "newTag:" + newTag);
        // The new topic is saved so the next launch can unsubscribe it; a second launch on the
        // same day unsubscribes and resubscribes the same topic.
        mSharedPreferences.edit().putString(TAG_LOGIN_TIME, newTag).commit();
        MiPushClient.subscribe(mContext, newTag, null);
    }

    public static void refreshPayTag() {
        float chargeNum = mSharedPreferences.getFloat(TAG_CHARGE_NUM, 0f);
        String oldTag = mSharedPreferences.getString(TAG_CHARGE_TAG, TAG);
        if (!oldTag.equals(TAG)) {
            MiPushClient.unsubscribe(mContext, oldTag, null);
        }

        //1,5,100
        String[] priceArray = mSharedPreferences.getString(TAG_PRICE_ARRAY, "1,5,100").split(",");
        // Running sum of the prices. With "1,5,100" and a charge total of 3, the sums are 1 and
        // then 6, and since 3 < 6 the topic is "price_6". A total of 106 or more matches no sum,
        // so no topic is subscribed and the saved tag stays as it was.
        int priceNum = 0;
        for (int i = 0; i < priceArray.length; i++) {
            // Any entry that is not an integer throws NumberFormatException here.
            priceNum += Integer.parseInt(priceArray[i]);
            Log.e(TAG, "priceNum:" + priceNum);
            if (chargeNum < priceNum) {
                MiPushClient.subscribe(mContext, "price_" + priceNum, null);
                mSharedPreferences.edit().putString(TAG_CHARGE_TAG, "price_" + priceNum).commit();
                break;
            }
        }
    }

    /**
     * Adds the price to the stored running total, then recomputes the tier topic from the new
     * total.
     */
    public static void addPayTag(float price) {
        float chargeNum = mSharedPreferences.getFloat(TAG_CHARGE_NUM, 0f);
        mSharedPreferences.edit().putFloat(TAG_CHARGE_NUM, price + chargeNum).commit();
        refreshPayTag();
    }

    /**
     * True only if a running process has this pid and is named after the package, that is, the
     * app's main process.
     */
    private static boolean shouldInit() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null until onAppCreate has run.
     */
    public static SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }
}
