package com.bralavan.warehouse.base;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application: keeps the application context that utilities read (preferences, toasts,
 * resources) and which special-page ad pop-ups were already shown in this run.
 */
public class BaseApplication extends Application {
    public static Context context;
    /** specialId → whether its pop-up ad was shown. */
    public static Map<Integer, Boolean> adPopIsShow = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
