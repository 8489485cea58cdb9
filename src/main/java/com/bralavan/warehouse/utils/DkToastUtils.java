/*
 * Shows a centred short Toast from any thread, keeping one shared Toast that each new message
 * cancels and replaces. Calls off the main thread post the work to a lazily started background
 * looper thread.
 */
package com.bralavan.warehouse.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bralavan.warehouse.base.BaseApplication;

/**
 * 统一Toast处理
 */
public class DkToastUtils {

    private static long lastToastTime;
    private static Toast toast;
    private static Runnable rbbRunnable;
    private static HandlerThread handlerThread;

    /**
     * 用于处理Toast方法里多线程问题
     */
    public static void showToast(final String text) {
        // lastToastTime is set only while it is zero, so the 2000 ms window counts from the first
        // call: a call 1500 ms later is dropped, one at 2500 ms is shown.
        if (lastToastTime == 0) {
            lastToastTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - lastToastTime < 2000) {
            return;
        }

        // Empty text and one fixed prompt message are never shown.
        if (TextUtils.isEmpty(text)){
            return;
        }else if (text.equals("请登录")){
            return;
        }

        // A Toast needs a thread with a Looper, so other threads hand the work to the shared
        // HandlerThread, created once under the class lock.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            synchronized (DkToastUtils.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("HandlerThread");
                    handlerThread.start();
                }
            }
            final Handler handler = new Handler(handlerThread.getLooper());
            if (rbbRunnable != null) {
                rbbRunnable = null;
            }
            rbbRunnable = new Runnable() {
                @Override
                public void run() {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    handler.removeCallbacks(rbbRunnable);
                }
            };
            handler.post(rbbRunnable);
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
