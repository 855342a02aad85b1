/*
 * At process start, runs push setup and then payment setup, in that order.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class XGApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XGPush.onAppCreate(this);
        XGPay.onAppCreate(this);
    }
}
