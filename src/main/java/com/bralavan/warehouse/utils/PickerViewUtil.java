/*
 * Shows time-picker wheels for a year, a month, a year-month or a full date, and reports the
 * chosen value to a callback as a formatted string. Each picker call builds and shows a new
 * TimePickerView that covers the start of 2000 to the end of 2100 and is preselected on the
 * current time. setType's six flags choose the visible wheels in the order year, month, day, hour,
 * minute, second. The callback gets the string from the library's select listener, and the static
 * getters each read a fresh Calendar.
 */
package com.bralavan.warehouse.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickerViewUtil {
    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call.
     */
    private static class SingleInstance {
        private static PickerViewUtil pickerUtils = new PickerViewUtil();
    }

    public static PickerViewUtil getInstance() {
        return PickerViewUtil.SingleInstance.pickerUtils;
    }

    /**
     * 年份点击
     */
    public void onYearPicker(Context context, final ChooseDataCallBack chooseDataCallBack) {

        // Calendar months are 0-based, so month 0 is January and 11 is December, and the range
        // runs from the first day of 2000 to the last day of 2100. set keeps the current time of
        // day on both ends.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(2100, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year is emitted, as four digits, although the Date carries a full
                // timestamp.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                String dateStr = sdf.format(date);
                chooseDataCallBack.getData(dateStr);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.LTGRAY)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否显示标签，如果为false，则每个item真实显示。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker is shown at once. pvTime is a local variable, so nothing outside this method
        // holds it to dismiss or reuse it.
        pvTime.show();
    }

    /**
     * 月份点击
     */
    public void onMonthPicker(Context context, final ChooseDataCallBack chooseDataCallBack) {

        // Uses the same range and starting value as the year picker; only the month wheel is
        // shown.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(2100, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The month comes out two-digit and 1-based, so March gives "03". The year in the
                // Date is dropped.
                SimpleDateFormat sdf = new SimpleDateFormat("MM");
                String dateStr = sdf.format(date);
                chooseDataCallBack.getData(dateStr);
            }
        })
                .setType(new boolean[]{false, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.LTGRAY)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否显示标签，如果为false，则每个item真实显示。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * 年月份点击
     */
    public void onYearMonthPicker(Context context, final ChooseDataCallBack chooseDataCallBack) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(2100, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Emits a four-digit year, a dash and the two-digit month.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String dateStr = sdf.format(date);
                chooseDataCallBack.getData(dateStr);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.LTGRAY)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否显示标签，如果为false，则每个item真实显示。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * 年月日点击
     */
    public void onYearMonthDataPicker(Context context, final ChooseDataCallBack chooseDataCallBack) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(2100, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Gives the full date as yyyy-MM-dd, zero-padded, in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdf.format(date);
                chooseDataCallBack.getData(dateStr);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.LTGRAY)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否显示标签，如果为false，则每个item真实显示。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }


    /**
     * Receives the formatted string built in the picker's select listener.
     */
    public interface ChooseDataCallBack {
        void getData(String data);
    }


    /////////////////////////////////////////////////////////////////
    //获取年月日时分
    public static int getYear() {
        // Each getter reads its own Calendar, so reading the year, then the month, then the day
        // across midnight can mix values from two days.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        // Day of the month, counted from 1.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    //小时
    public static int getHour() {
        // Calendar.HOUR_OF_DAY is on the 24-hour clock, 0–23, so 3 pm gives 15.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    //分钟
    public static int getMinute() {
        // Minute of the hour, from 0 to 59.
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 字符串格式
     */
    public static String getFormatedDateTime(long dateTime) {
        // Formats in the default time zone as yyyy-MM-dd HH:mm. Adding 0 leaves the millis
        // unchanged, and the catch leaves "" if formatting throws.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String defaultStartDateTime = "";
        try {
            defaultStartDateTime = sDateFormat.format(new java.util.Date(
                    dateTime + 0));
        } catch (Exception ex) {
        }
        return defaultStartDateTime;
    }
}
