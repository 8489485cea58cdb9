package com.bralavan.warehouse.view.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A focusable PopupWindow that closes on an outside tap; lightOff dims the activity behind it
 * until it is dismissed.
 */
public class PopWindowHelper extends PopupWindow {
    private static final float DIM_ALPHA = 0.6f;

    public PopWindowHelper(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** 0 shows and hides without animation; otherwise a window animation style resource. */
    public void setAnimateStyle(int style) {
        setAnimationStyle(style);
    }

    public int getAnimateStyle() {
        return getAnimationStyle();
    }

    public void lightOff(final Activity activity) {
        if (activity == null) return;
        setWindowAlpha(activity, DIM_ALPHA);
        setOnDismissListener(() -> setWindowAlpha(activity, 1f));
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
