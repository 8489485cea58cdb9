/*
 * Static helpers that build a Material Snackbar with a short, long or custom length and then
 * colour it. One set of overloads takes explicit text and background colours. The other takes a
 * type code (Info to Alert), which switchType maps to a preset background and, for Alert, a text
 * colour. The Snackbar is returned without being shown, so the caller must call show().
 * snackBarAddView inflates an extra layout into a Snackbar's own view.
 */
package com.bralavan.warehouse.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.bralavan.warehouse.R;

/**
 * @Description 自定义的Snackbar，使用方法和Snackbar一样
 */
public class SnackBarUtil {
    /**
     * Type codes for switchType; any other value leaves the Snackbar's default colours.
     */
    public static final int Info = 1;
    public static final int Confirm = 2;
    public static final int Warning = 3;
    public static final int Alert = 4;

    /**
     * These are public and not final, so code that assigns them changes the colours of every later
     * typed Snackbar.
     */
    public static int blue;
    public static int green;
    public static int orange;
    public static int red;

    static {
        blue = 0xff2195f3;
        green = 0xff4caf50;
        orange = 0xffffc107;
        red = 0xfff44336;
    }

    /**
     * 短时间的显示
     */
    public static Snackbar shortSnackBar(View parentView, String msg, int mTextColor, int mBackColor) {
        Snackbar snackbar = Snackbar.make(parentView, msg, Snackbar.LENGTH_SHORT);
        setSnackBarColor(snackbar, mTextColor, mBackColor);
        return snackbar;
    }

    /**
     * 长时间的显示
     */
    public static Snackbar longSnackBar(View parentView, String msg, int mTextColor, int mBackColor) {
        Snackbar snackbar = Snackbar.make(parentView, msg, Snackbar.LENGTH_LONG);
        setSnackBarColor(snackbar, mTextColor, mBackColor);
        return snackbar;
    }

    /**
     * 自定义时间
     */
    public static Snackbar indefiniteSnackBar(View parentView, String msg, int dur, int mTextColor, int mBackColor) {
        // The length starts as LENGTH_INDEFINITE and setDuration then replaces it with dur in
        // milliseconds.
        Snackbar snackbar = Snackbar.make(parentView, msg, Snackbar.LENGTH_INDEFINITE).setDuration(dur);
        setSnackBarColor(snackbar, mTextColor, mBackColor);
        return snackbar;
    }

    /**
     * 短时间的显示
     */
    public static Snackbar shortSnackBar(View parentView, String msg, int type) {
        Snackbar snackbar = Snackbar.make(parentView, msg, Snackbar.LENGTH_SHORT);
        switchType(snackbar, type);
        return snackbar;
    }

    /**
     * 长时间的显示
     */
    public static Snackbar longSnackBar(View parentView, String msg, int type) {
        Snackbar snackbar = Snackbar.make(parentView, msg, Snackbar.LENGTH_LONG);
        switchType(snackbar, type);
        return snackbar;
    }

    /**
     * 自定义时间
     */
    public static Snackbar indefiniteSnackBar(View parentView, String msg, int dur, int type) {
        Snackbar snackbar = Snackbar.make(parentView, msg, Snackbar.LENGTH_INDEFINITE).setDuration(dur);
        switchType(snackbar, type);
        return snackbar;
    }

    /**
     * Info, Confirm and Warning only change the background and keep the default text colour; Alert
     * also sets the text to Color.YELLOW.
     */
    private static void switchType(Snackbar snackbar, int type) {
        switch (type) {
            case Info:
                setSnackBarColor(snackbar, blue);
                break;

            case Confirm:
                setSnackBarColor(snackbar, green);
                break;

            case Warning:
                setSnackBarColor(snackbar, orange);
                break;

            case Alert:
                setSnackBarColor(snackbar, Color.YELLOW, red);
                break;
        }
    }

    /**
     * This overload sets only the background; the message text keeps its current colour.
     */
    public static void setSnackBarColor(Snackbar snackbar, int mBackColor) {
        View view = snackbar.getView();
        if (view != null) {
            view.setBackgroundColor(mBackColor);
        }
    }

    /**
     * 设置Snackbar的颜色
     *
     * @param mTextColor 字体颜色
     * @param mBackColor 背景颜色
     */
    public static void setSnackBarColor(Snackbar snackbar, int mTextColor, int mBackColor) {
        View view = snackbar.getView();
        if (view != null) {
            view.setBackgroundColor(mBackColor);
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(mTextColor);
        }
    }

    /**
     * 给Snackbar添加View
     *
     * @param snackbar 待添加的snackbar
     * @param layoutId 待添加的view id
     * @param index    待添加的位置，从0开始
     */
    public static void snackBarAddView(Snackbar snackbar, int layoutId, int index) {
        View snackBarView = snackbar.getView();
        // The cast requires the Snackbar's view to be a SnackbarLayout.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBarView;
        // The view is inflated without a parent, so the layout's own root params are not applied;
        // the LinearLayout params built below are used in their place.
        View add_view = LayoutInflater.from(snackBarView.getContext()).inflate(layoutId, null);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER_VERTICAL;
        // The index counts from 0 among the layout's existing children, for example 0 puts the new
        // view before the message text, and it must not exceed the current child count.
        snackbarLayout.addView(add_view, index, p);
    }
}
