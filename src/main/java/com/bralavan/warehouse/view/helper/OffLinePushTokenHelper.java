package com.bralavan.warehouse.view.helper;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Registers vendor push tokens for offline IM push. No vendor push SDK is in this build, so there
 * is no token to register: it only logs that.
 */
public class OffLinePushTokenHelper {
    private static final OffLinePushTokenHelper INSTANCE = new OffLinePushTokenHelper();

    public static OffLinePushTokenHelper getInstance(WeakReference<Activity> activity) {
        return INSTANCE;
    }

    public void prepareThirdPushToken() {
        Log.i("OffLinePushTokenHelper", "no vendor push available; offline push token not registered");
    }
}
