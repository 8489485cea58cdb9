/*
 * Regex checks for passwords, mobile numbers and bank card numbers, each requiring the whole input
 * to match.
 */
package com.bralavan.warehouse.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则验证相关
 */

public class DkRegitUtils {
    private static String criteriaPassword = "^[a-zA-Z0-9_]{6,16}";

    /**
     * Eleven digits beginning 13 to 19, for example 13812345678.
     */
    public final static Pattern PATTERN_PHONE = Pattern.compile("^" + "(1[3-9][0-9])\\d{8}" + "$");

    private static String cardRex = "^\\d{16,19}$";

    /**
     * 密码验证不能全是数字不能全是字母
     */
    public static boolean checkPassword(String password) {
        // Lookaheads reject all-digit or all-letter input: abc123 passes, while 123456 and abcdef
        // fail.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9_]{6,16}");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * 手机校验正则
     */
    public static boolean isPhoneNumberValid(final String phoneNumber) {
        return PATTERN_PHONE.matcher(phoneNumber).matches();
    }

    /**
     * 密码校验
     */
    public static boolean CriteriaPassword(String password) {
        // Accepts 6 to 16 letters, digits or underscores with no mix required, so 123456 passes
        // here.
        Pattern pattern = Pattern.compile(criteriaPassword);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * 银行卡号正则（16到19位数字）
     */
    public static boolean checkCard(String card) {
        if(card.matches(cardRex)) {
            return true;
        }else {
            return false;
        }

    }

}
