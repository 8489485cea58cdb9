/*
 * Reports a click as too fast when it comes within interval ms of the last accepted one, using one
 * static timestamp shared by all callers. For example, with 500, clicks at 0, 300 and 600 ms
 * return false, true and false.
 */
package com.bralavan.warehouse.utils;

public class ClickFastUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick(int interval) {

        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        if (timeD < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
