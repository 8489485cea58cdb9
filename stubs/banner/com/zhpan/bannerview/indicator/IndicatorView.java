// Stand-in for BannerViewPager's IndicatorView: one dot per page, the current one in the checked colour.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDot, mGap;
    private int mPageSize, mCurrent, mNormalColor = 0x88FFFFFF, mCheckedColor = 0xFFFFFFFF, mSlideMode;
    private float mOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDot = 7 * density;
        mGap = 6 * density;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void setColors(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        invalidate();
    }

    /** 0 moves the checked dot when a page is selected; any other mode slides it with the scroll. */
    public void setSlideMode(int slideMode) {
        mSlideMode = slideMode;
    }

    public void setCurrent(int position, float offset) {
        mCurrent = position;
        // Every non-zero mode slides the checked dot with the scroll here, while the real
        // indicator draws its other modes, such as worm or scale, in their own ways.
        mOffset = mSlideMode == 0 ? 0 : offset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (mPageSize * mDot + Math.max(0, mPageSize - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int h = (int) mDot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) return;
        float r = mDot / 2, cy = getHeight() / 2f, x0 = getPaddingLeft() + r;
        mPaint.setColor(mNormalColor);
        for (int i = 0; i < mPageSize; i++) canvas.drawCircle(x0 + i * (mDot + mGap), cy, r, mPaint);
        mPaint.setColor(mCheckedColor);
        canvas.drawCircle(x0 + (mCurrent + mOffset) * (mDot + mGap), cy, r, mPaint);
    }
}
