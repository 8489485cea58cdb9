// Stand-in for TUIKit's TitleBarLayout: a plain bar with a left group (back icon), a middle title and a right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout {
    private final LinearLayout mLeftGroup;
    private final ImageView mLeftIcon;
    private final TextView mMiddleTitle;
    private final ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(45));
        int pad = dp(10);
        mLeftGroup = new LinearLayout(context);
        mLeftGroup.setGravity(Gravity.CENTER_VERTICAL);
        mLeftIcon = new ImageView(context);
        mLeftIcon.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mLeftIcon.setPadding(pad, pad, pad, pad);
        mLeftGroup.addView(mLeftIcon);
        addView(mLeftGroup, new LayoutParams(dp(56), LayoutParams.MATCH_PARENT));
        mMiddleTitle = new TextView(context);
        mMiddleTitle.setGravity(Gravity.CENTER);
        mMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mMiddleTitle.setSingleLine();
        addView(mMiddleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightIcon = new ImageView(context);
        mRightIcon.setPadding(pad, pad, pad, pad);
        addView(mRightIcon, new LayoutParams(dp(56), LayoutParams.MATCH_PARENT));
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * position is ignored here and the text always goes to the middle title; TUIKit places it at
     * the left, middle or right by position.
     */
    public void setTitle(String title, ITitleBarLayout.POSITION position) {
        mMiddleTitle.setText(title);
    }

    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
    }

    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    public TextView getMiddleTitle() {
        return mMiddleTitle;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightIcon.setOnClickListener(listener);
    }
}
