/*
 * Returns true for a click within delayTime ms of the last allowed one, and stores a new time only
 * when it returns false. For example, with 1000 and a last click at 0, a click at 999 gives true
 * and one at 1000 gives false. Its timestamp is separate from ClickFastUtils.
 */
package com.bralavan.warehouse.utils;

public class ClickUtil {

    private static long lastClickTime;

    public static boolean isFastClick(int delayTime) {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= delayTime) {
            isAllowClick = false;
            lastClickTime = currentTime;
        } else {
            isAllowClick = true;
        }
        return isAllowClick;
    }
}
