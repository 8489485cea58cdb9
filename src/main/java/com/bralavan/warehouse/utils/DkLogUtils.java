/*
 * Each call falls through to android.util.Log at debug, error or info level. Calls without a tag
 * use TAG.
 */
package com.bralavan.warehouse.utils;

import android.util.Log;

/**
 * Logging over android.util.Log. Messages are any object, printed with String.valueOf.
 */
public class DkLogUtils {
    private static final String TAG = "DkLog";

    /** Logs the calling method, e.g. "at com.x.Foo.bar(Foo.java:12)". */
    public static void d() {
        // Index 3 is taken as the caller's frame; a shorter trace logs the plain text "d()".
        StackTraceElement[] st = Thread.currentThread().getStackTrace();
        Log.d(TAG, st.length > 3 ? "at " + st[3] : "d()");
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * String.valueOf turns a null tag or message into "null" instead of passing null to Log.
     */
    public static void d(String tag, Object msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
