package com.bralavan.warehouse.utils;

import android.text.TextUtils;

/**
 * Input checks: mobile numbers, Chinese resident ID numbers, image URLs.
 */
public class DkCheckUtils {

    /** A mainland mobile number shape: 1, then 3-9, then digits. */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d*$");
    }

    /** isMobile and exactly len digits long. */
    public static boolean isMobile(String mobile, int len) {
        return isMobile(mobile) && mobile.length() == len;
    }

    /** 15-digit ID, or 18-digit ID whose last character matches the ISO 7064 check code. */
    public static boolean isIDCard(String id) {
        if (TextUtils.isEmpty(id)) return false;
        if (id.matches("^\\d{15}$")) return true;
        if (!id.matches("^\\d{17}[\\dXx]$")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Null becomes "", back slashes become slashes, a scheme-less "//host" gets https. */
    public static String checkErrorUrl(String url) {
        if (url == null) return "";
        url = url.trim().replace('\\', '/');
        if (url.startsWith("//")) url = "https:" + url;
        return url;
    }
}
