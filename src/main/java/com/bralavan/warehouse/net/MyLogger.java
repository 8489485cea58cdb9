/*
 * Receives each OkHttp logging line and sends it to Android's verbose log under the tag json, but
 * only if it is non-empty and starts with { or [.
 */
package com.bralavan.warehouse.net;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class MyLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if ((!TextUtils.isEmpty(message)) && (message.startsWith("{") || message.startsWith("["))) {
            Log.v("json", message);
        }
    }
}
