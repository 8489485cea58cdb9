package com.bralavan.warehouse.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.base.BaseApplication;

/**
 * Screen units and views from the application context.
 */
public class DkUIUtils {

    public static Resources getResources() {
        return BaseApplication.context.getResources();
    }

    public static int dpToPx(int dp) {
        return dpToPx(getResources(), dp);
    }

    public static int dpToPx(Resources res, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()));
    }

    public static int dip2px(int dp) {
        return dpToPx(dp);
    }

    public static int getWidthPixes(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A 10dp gap above every item but the first. */
    public static RecyclerView.ItemDecoration getDecoration1(Context context) {
        final int gap = dpToPx(context.getResources(), 10);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? 0 : gap, 0, 0);
            }
        };
    }

    public static View inflate(@LayoutRes int layout) {
        return LayoutInflater.from(BaseApplication.context).inflate(layout, null);
    }
}
