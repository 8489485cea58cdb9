/*
 * Parses and formats date-time text and epoch milliseconds, creating a new SimpleDateFormat in
 * each call and using the default locale and time zone. Most methods expect the "yyyy-MM-dd
 * HH:mm:ss" shape and then reformat it, convert it to milliseconds, compare it with the current
 * time for a countdown or a return window, or render a millisecond difference as day and clock
 * text. Parse failures are caught and turned into a placeholder string, 0, null or false. The
 * methods keep no state and can be called in any order.
 */
package com.bralavan.warehouse.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class DateTimeUtil {
    //Data类型格式化工具
    public static String setTime(String timestr){
        // Null or empty input returns a fixed placeholder text without any parsing.
        if (TextUtils.isEmpty(timestr)){ return "没有时间";}



        // Expects full "yyyy-MM-dd HH:mm:ss" input and keeps only hours and minutes, so a time
        // part of 14:05:09 becomes "14:05"; unparseable input gives an error text instead.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfnew = new SimpleDateFormat("HH:mm");

        try {
            Date time = sdf.parse(timestr);
            timestr = sdfnew.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
            timestr = "时间错误";
        }

        return timestr;
    }

    //Data类型格式化工具
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);//将milSecond转换成date类型
        // A formatter is created per call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);//格式化为所需类型
        return sdf.format(date);
    }



    //Data类型格式化工具
    public static String setTimeTwo(String timestr){
        if (TextUtils.isEmpty(timestr)){ return "没有时间";}

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Drops only the seconds from the parsed value.
        SimpleDateFormat sdfnew = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            Date time = sdf.parse(timestr);
            timestr = sdfnew.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
            timestr = "时间错误";
        }

        return timestr;
    }

    //Data类型格式化工具
    public static String setTimeThree(String timestr){
        if (TextUtils.isEmpty(timestr)){ return "没有时间";}

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Keeps only the date part; on a parse failure this variant returns a single space rather
        // than an error text.
        SimpleDateFormat sdfnew = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date time = sdf.parse(timestr);
            timestr = sdfnew.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
            timestr = " ";
        }

        return timestr;
    }

    public static long transForMilliSecond(String dateString, String dateFormat){
        // Returns epoch milliseconds, or 0 when formatDate could not parse the input.
        Date date = formatDate(dateString,dateFormat);
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }

    public static Date formatDate(String dateString, String dateFormat){
        // Returns null when parsing fails; dateFormat must be a valid pattern, or the constructor
        // throws.
        SimpleDateFormat sdf= new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 判断订单是否满退货条件
     */
    public static boolean isCooling(String orderData) {
        if (TextUtils.isEmpty(orderData)) {
            return false;
        }
        boolean isCooling = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar  order      = Calendar.getInstance();
        Calendar  currentDat = Calendar.getInstance();
        //字符串转日期
        try {
            Date date          = sdf.parse(orderData);
            Objects.requireNonNull(date);
            int[] ordDatSpilat = new int[3];
            int[] curDatSplit  = new int[3];
            order.setTime(date);
            currentDat.setTime(new Date(System.currentTimeMillis()));

            // Only calendar year, month and day are compared, not the time of day; Calendar.MONTH
            // is zero-based, so one is added.
            ordDatSpilat[0] = order.get(Calendar.YEAR);
            ordDatSpilat[1] = order.get(Calendar.MONTH) + 1;
            ordDatSpilat[2] = order.get(Calendar.DATE);
            curDatSplit[0] = currentDat.get(Calendar.YEAR);
            curDatSplit[1] = currentDat.get(Calendar.MONTH) + 1;
            curDatSplit[2] = currentDat.get(Calendar.DATE);

            DkLogUtils.d("orderList", Arrays.toString(ordDatSpilat));
            // The window holds in the same month as the order, or in the following month before
            // day 12; across a year boundary only month 12 to month 1 qualifies, with the same day
            // limit. For example, an order in month 3 checked in month 4 on day 11 gives true, and
            // on day 12 gives false.
            if (curDatSplit[0] == ordDatSpilat[0]) {
                isCooling = curDatSplit[1] == ordDatSpilat[1] ||
                        (ordDatSpilat[1] + 1 == curDatSplit[1] && curDatSplit[2] < 12);
            }else if(ordDatSpilat[0] + 1 == curDatSplit[0]){
                isCooling = ordDatSpilat[1] == 12 && curDatSplit[1] == 1 && curDatSplit[2] < 12;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isCooling;
    }

    public static String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 传进来的终止时间与当前时间的差值（毫秒）
     * @param endTime
     * @return
     */
    public static long getCountDownTimeLong(String endTime) {
        if(endTime == null || endTime.isEmpty()) {
            return 0;
        }
        Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long countdownTime;
        try{
            //示例“2018-01-30 12:00:00”
            long endMilSecond = formatter1.parse(endTime).getTime();
            long currentMilSecond = currentDate.getTime();
            // The result is negative when endTime has already passed; an unparseable value returns
            // 0, the same as an empty one.
            countdownTime = endMilSecond-currentMilSecond;
        }catch(ParseException e) {
            return 0;
        }

        return countdownTime;
    }

    //传递时间差，返回剩余时分秒 格式 00:00:00
    public static String getCountDownTimeStr(Long time) {
        if (time == null) {
            return "";
        }
        // Works in whole seconds: 90061000 ms is 90061 s, which gives 1 day, hour 1, minute 1 and
        // second 1, formatted as "1天01:01:01".
        time = time / 1000;
        long day = time / (60 * 60 * 24);
        long hour = time % (60 * 60 * 24) / 3600;
        long min = time % 3600 / 60;
        long sec = time % 3600 % 60;
        String second = "00";
        String minute = "00";
        String hou = "00";
        // Each part defaults to "00" and is otherwise zero-padded to two digits.
        if (hour != 0) {
            hou = hour >= 10 ? hour + "" : "0" + hour;
        }
        if (min != 0) {
            minute = min >= 10 ? min + "" : "0" + min;
        }
        if (sec != 0) {
            second = sec >= 10 ? sec + "" : "0" + sec;
        }

        String result;
        // The day prefix appears only when at least one whole day remains, because hours were
        // already taken modulo a day.
        if (day > 0) {
            result = day+"天"+hou+":"+minute+":"+second;
        }else{
            result = hou + ":" + minute + ":" + second;
        }
        return result;
    }
}
