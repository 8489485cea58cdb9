package com.bralavan.warehouse.utils;

import java.text.DecimalFormat;

/**
 * Money and amount text.
 */
public class DkWYUtils {
    /** At most two decimals, trailing zeros dropped: 12.5 gives "12.5", 3 gives "3". */
    public static String getTwoNumStr(double s) {
        return new DecimalFormat("######0.##").format(s);
    }

    /** Always two decimals: 12.5 gives "12.50". */
    public static String getTwoNumStr2(double s) {
        return new DecimalFormat("######0.00").format(s);
    }
}
