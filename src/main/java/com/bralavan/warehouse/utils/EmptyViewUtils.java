package com.bralavan.warehouse.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bralavan.warehouse.R;

/**
 * Empty-list views for adapter.setEmptyView, built in code: a centred vertical column of an image
 * and one or two lines of text.
 */
public class EmptyViewUtils {
    @DrawableRes
    private static final int DEFAULT_IMAGE = R.mipmap.bg_empty_no_data;

    /** Wraps its content in height, 60dp below the top of the list. res 0 takes the default image. */
    public static View getListEmptyViewWrap(Context ctx, String text, @DrawableRes int res) {
        LinearLayout root = column(ctx, ViewGroup.LayoutParams.WRAP_CONTENT, res == 0 ? DEFAULT_IMAGE : res);
        root.setPadding(0, dp(ctx, 60), 0, dp(ctx, 60));
        addText(root, text, 14, "#999999");
        return root;
    }

    /** Fills the list, with a title and a lighter second line; an empty line is left out. */
    public static View getCommonEmptyView(Context ctx, @DrawableRes int res, String title, String subTitle) {
        LinearLayout root = column(ctx, ViewGroup.LayoutParams.MATCH_PARENT, res == 0 ? DEFAULT_IMAGE : res);
        addText(root, title, 15, "#333333");
        addText(root, subTitle, 13, "#999999");
        return root;
    }

    public static View getNormalEmptyview(Context ctx) {
        return getCommonEmptyView(ctx, DEFAULT_IMAGE, "", "暂无数据");
    }

    /** Fills the list with the default image and the text in its centre. */
    public static View getListEmptyViewCenter(Context ctx, String text) {
        LinearLayout root = column(ctx, ViewGroup.LayoutParams.MATCH_PARENT, DEFAULT_IMAGE);
        addText(root, text, 14, "#999999");
        return root;
    }

    private static LinearLayout column(Context ctx, int height, @DrawableRes int res) {
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ImageView iv = new ImageView(ctx);
        iv.setImageResource(res);
        iv.setAdjustViewBounds(true);
        iv.setMaxWidth(dp(ctx, 180));
        iv.setMaxHeight(dp(ctx, 180));
        root.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static void addText(LinearLayout root, String text, int sp, String color) {
        if (TextUtils.isEmpty(text)) return;
        TextView tv = new TextView(root.getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(root.getContext(), 10);
        root.addView(tv, lp);
    }

    private static int dp(Context ctx, int dp) {
        return DkUIUtils.dpToPx(ctx.getResources(), dp);
    }
}
