/*
 * Each method opens the same private preferences file and reads or writes one key.
 */
package com.bralavan.warehouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralavan.warehouse.base.BaseApplication;

/**
 * SharedPreferences of the app (one file, "dk_sp"), read through BaseApplication.context.
 */
public class DkSPUtils {
    private static final String NAME = "dk_sp";

    /**
     * Looked up on every call, so BaseApplication.context must be set before any read or write.
     */
    private static SharedPreferences sp() {
        return BaseApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        sp().edit().putString(key, value).apply();
    }

    /**
     * A key stored under another type makes SharedPreferences throw ClassCastException here.
     */
    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float def) {
        return sp().getFloat(key, def);
    }
}
