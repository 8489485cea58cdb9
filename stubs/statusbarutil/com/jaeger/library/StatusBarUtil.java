// Stand-in for StatusBarUtil (com.jaeger.library): status bar colour, transparency and icon colour through the Window.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private static Window prepare(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    private static void setUiFlags(Activity activity, int set, int clear) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~clear) | set);
    }

    /** color darkened by statusBarAlpha (0..255); content is laid out below the bar. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float a = 1 - statusBarAlpha / 255f;
        int c = Color.argb(Color.alpha(color), (int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
        prepare(activity).setStatusBarColor(c);
        setUiFlags(activity, 0, LAYOUT_FLAGS);
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** Light status bar icons, for a dark bar. */
    public static void setDarkMode(Activity activity) {
        setUiFlags(activity, 0, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setLightMode(Activity activity) {
        setUiFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, 0);
    }

    /** Transparent bar with the content drawn under it. */
    public static void setTransparent(Activity activity) {
        prepare(activity).setStatusBarColor(Color.TRANSPARENT);
        setUiFlags(activity, LAYOUT_FLAGS, 0);
    }

    /** Bar shaded black by statusBarAlpha (0..255) over content drawn under it; needOffsetView, if given, moves down by the bar's height. */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        prepare(activity).setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        setUiFlags(activity, LAYOUT_FLAGS, 0);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += height;
            needOffsetView.setLayoutParams(lp);
        }
    }
}
