// Stand-in for SwipeRevealLayout (chauthai): 1st child is the secondary view, laid out at the right edge behind
// the 2nd (main) child; swiping the main view left reveals it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;
    /** Main view's offset from its closed position: from -(secondary width) (open) to 0 (closed). */
    private int mOffset;

    /**
     * attrs only reaches FrameLayout here; the library's own attributes, such as dragEdge and
     * mode, are not read, so the secondary view always sits at the right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(closedLeft() - revealWidth(), Math.min(closedLeft(), left));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                mOffset = left - closedLeft();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens here and any rightward one closes, with no minimum
                // speed; a release at rest opens only past half the reveal width.
                boolean open = xvel < 0 || (xvel == 0 && -mOffset > revealWidth() / 2);
                mDragHelper.settleCapturedViewAt(open ? closedLeft() - revealWidth() : closedLeft(), releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    public void close(boolean animation) {
        View main = mainView();
        if (main == null) return;
        if (animation) {
            if (mDragHelper.smoothSlideViewTo(main, closedLeft(), main.getTop())) ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mDragHelper.abort();
            main.offsetLeftAndRight(closedLeft() - main.getLeft());
            mOffset = 0;
        }
    }

    private View mainView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }

    private int revealWidth() {
        return getChildCount() >= 2 ? getChildAt(0).getWidth() : 0;
    }

    private int closedLeft() {
        View main = mainView();
        return getPaddingLeft() + (main != null ? ((LayoutParams) main.getLayoutParams()).leftMargin : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View secondary = getChildAt(0);
        int end = getWidth() - getPaddingRight() - ((LayoutParams) secondary.getLayoutParams()).rightMargin;
        secondary.offsetLeftAndRight(end - secondary.getRight());
        mainView().offsetLeftAndRight(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
