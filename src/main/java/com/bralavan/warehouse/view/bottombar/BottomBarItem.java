/*
 * Builds the tab in code. The attributes are read once, then an icon box, with the icon centred
 * and the badge pinned to its top end, is placed above the title. Selection state lives in the
 * selected flag together with the icon and colour fields, and every change to them goes through
 * refresh, which picks the icon and title colour for the current state. The badge is separate and
 * is changed only by setUnreadNum.
 */
package com.bralavan.warehouse.view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bralavan.warehouse.R;

/**
 * One tab of BottomBarLayout: an icon with an unread badge at its top right, and a title below.
 * Icons, title and colours come from the bb_* attributes (attrs_bottombar.xml).
 */
public class BottomBarItem extends LinearLayout {
    private int iconNormal;
    private int iconSelected;
    private int textColorNormal;
    private int textColorSelected;
    private boolean selected;
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvUnread;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        iconNormal = ta.getResourceId(R.styleable.BottomBarItem_bb_iconNormal, 0);
        // Defaults to the normal icon, so without bb_iconSelected the icon does not change when
        // the tab is selected.
        iconSelected = ta.getResourceId(R.styleable.BottomBarItem_bb_iconSelected, iconNormal);
        String text = ta.getString(R.styleable.BottomBarItem_bb_text);
        // These defaults apply when bb_textColorNormal or bb_textColorSelected is absent.
        textColorNormal = ta.getColor(R.styleable.BottomBarItem_bb_textColorNormal, 0xFF999999);
        textColorSelected = ta.getColor(R.styleable.BottomBarItem_bb_textColorSelected, 0xFFC60005);
        // Released once every value has been read; the TypedArray must not be used after this.
        ta.recycle();

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconBox = new FrameLayout(context);
        ivIcon = new ImageView(context);
        int icon = dp(24);
        iconBox.addView(ivIcon, new FrameLayout.LayoutParams(icon, icon, Gravity.CENTER));
        tvUnread = new TextView(context);
        tvUnread.setTextColor(Color.WHITE);
        tvUnread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvUnread.setGravity(Gravity.CENTER);
        // With a height of 16dp, a corner radius of 8dp and a minimum width of 16dp, one digit
        // gives a circle, while "99+" stretches the badge into a pill.
        tvUnread.setMinWidth(dp(16));
        tvUnread.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFF23030);
        badge.setCornerRadius(dp(8));
        tvUnread.setBackground(badge);
        tvUnread.setVisibility(GONE);
        iconBox.addView(tvUnread, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        // room for the badge to stand out of the icon's corner
        iconBox.setPadding(dp(10), 0, dp(10), 0);
        addView(iconBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvTitle.setText(text);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(2);
        addView(tvTitle, lp);
        // Applies the unselected state, since selected starts out false.
        refresh();
    }

    /**
     * Takes effect at once if the tab is selected; otherwise it shows on the next selection.
     */
    public void setSelectedIcon(@DrawableRes int res) {
        iconSelected = res;
        refresh();
    }

    /**
     * Package-private, so only code in this package can switch the state.
     */
    void setStatus(boolean isSelected) {
        selected = isSelected;
        refresh();
    }

    /** count <= 0 hides the badge; above 99 it reads "99+". */
    void setUnreadNum(int count) {
        tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the badge is hidden, and a later positive count overwrites
        // it.
        tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private void refresh() {
        int icon = selected ? iconSelected : iconNormal;
        // 0 means no resource; the ImageView then keeps whatever it showed before, which is
        // nothing at first.
        if (icon != 0) {
            ivIcon.setImageResource(icon);
        }
        tvTitle.setTextColor(selected ? textColorSelected : textColorNormal);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
