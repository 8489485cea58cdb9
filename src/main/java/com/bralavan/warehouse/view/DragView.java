/*
 * An image view the user can drag around the screen with one finger. onMeasure caches the view's
 * size, the screen size and the status bar height, and onTouchEvent uses them to keep each move
 * inside the screen. A gesture that moves the view ends by writing RelativeLayout margins through
 * dealSetLayoutParams when parentLayoutParamsMode is 0. Any other release counts as a click.
 */
package com.bralavan.warehouse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.bralavan.warehouse.R;

/**
 * 悬浮窗
 */
@SuppressLint("AppCompatCustomView")
public class DragView extends ImageView {

    /**
     * Screen-coordinate drag state. lastX/lastY are raw screen positions;
     * downX/downY are relative to this view.
     */
    private int lastX;
    private int lastY;
    /**
     * Cleared on every ACTION_DOWN and set once a move passes the 10 px threshold; the release
     * branch and isDrag() read it.
     */
    private boolean isDrag = false;
    private int screenWidth;
    private int screenHeight;
    private float downX;
    private float downY;
    /**
     * mLeft/mTop/mRight/mBottom hold the clamped bounds from the last drag move, which
     * dealSetLayoutParams turns into margins after release.
     */
    private int mRight;
    private int mTop;
    private int mLeft;
    private int mBottom;
    private int width;
    private int statusBarHeight;
    private int height;
    /**
     * Only 0 makes dealSetLayoutParams write layout params; with any other value the dragged
     * position comes only from layout().
     */
    private int parentLayoutParamsMode = 0; //0 表示相对布局

    public boolean isDrag() {
        return this.isDrag;
    }

    public void setParentLayoutParamsMode(int parenLayoutdParamsMode) {
        this.parentLayoutParamsMode = parenLayoutdParamsMode;
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragView);
        // Reads the attribute at index 0 of the DragView styleable, falling back to 0
        // (RelativeLayout).
        parentLayoutParamsMode = typedArray.getInt(0, 0);//默认为0，表示RelativeLayout布局
        typedArray.recycle();
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cached sizes are refreshed on every measure pass, and onTouchEvent needs them to be
        // set before the first touch so its clamping has bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
//获得控件测量后的宽、高
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
//获得屏幕宽度
        screenWidth = ScreenUtil.getScreenWidth(mContext);
//获得屏幕的高度
        screenHeight = ScreenUtil.getScreenHeight(mContext);
        statusBarHeight = getStatusBarHeight();
    }

    private Context mContext;

    /**
     * Looks up the platform's status_bar_height dimen by name and returns it in pixels; it is used
     * as the top limit when dragging.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class gets a release as a cancel, so it clears the pressed state without a
        // click of its own; the release below decides between a click and a drag.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) event.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(event);
        // Puts the real action back so the switch below still sees ACTION_UP and can choose
        // between click and drag.
        event.setAction(action);
        // A disabled view returns false after the base class has already seen the event, so the
        // gesture is not consumed here.
        if (!isEnabled()) {
            return false;
        }
        //getRawX是触点相对于屏幕的坐标，getX是相对于按钮的坐标. getRawY是触点相对于屏幕的坐标，getY是相对于按钮的坐标
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //获取手指按下的距离
                isDrag = false;
                downX = event.getX();
                downY = event.getY();
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("kid", "ACTION_MOVE");
                // getX is relative to the view, and layout() moves the view each step, so the
                // offset is incremental. For example, if the finger goes down at x=20 and moves 15
                // px right, getX is 35 and moveX is 15; after layout() the finger sits at x=20 in
                // the view again.
                float moveX = event.getX() - downX;// 获取水平移动的距离
                float moveY = event.getY() - downY;// 获得垂直移动的距离
                // Movement of 10 px or less on both axes neither moves the view nor marks a drag,
                // so a slightly shaky tap still ends as a click.
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    Log.e("kid", "Drag");
                    isDrag = true;
                    mLeft = (int) (getLeft() + moveX);
                    mRight = mLeft + width;
                    mTop = (int) (getTop() + moveY);
                    mBottom = mTop + height;
                    // Example with width 100, screenWidth 1080 and getLeft 1000: a moveX of 20
                    // gives mLeft 1020 and mRight 1120 > 1080, so the view is pinned to mRight
                    // 1080 and mLeft 980.
                    if (mLeft < 0) {
                        mLeft = 0;
                        mRight = mLeft + width;
                    } else if (mRight > screenWidth) {
                        mRight = screenWidth;
                        mLeft = mRight - width;
                    }
                    // The top limit is the status bar height, not 0, so the view cannot slide
                    // under the status bar; the bottom limit is screenHeight.
                    if (mTop < statusBarHeight) {
                        mTop = statusBarHeight;
                        mBottom = mTop + height;
                    } else if (mBottom > screenHeight) {
                        mBottom = screenHeight;
                        mTop = mBottom - height;
                    }
                    // layout() moves the view at once without touching its layout params, so the
                    // parent's next layout pass would put it back unless dealSetLayoutParams has
                    // run.
                    layout(mLeft, mTop, mRight, mBottom);
                    lastX = rawX;
                    lastY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that moved the view is a drag, along one axis or both; any other
                // release is handled as a click.
                if (isDrag) {
                    dealSetLayoutParams();
                } else {
                    performClick();
                    //让点击的效果消失掉
                    setPressed(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        return true;
    }

    private void dealSetLayoutParams() {
        if (parentLayoutParamsMode == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bottom margin also subtracts the status bar height and the view height. For
            // example, with screenHeight 1920, mBottom 1000, a status bar of 60 and height 100, it
            // is 760.
            layoutParams.setMargins(mLeft, mTop, screenWidth - mRight, screenHeight - mBottom - statusBarHeight - height);
            // The measured size replaces WRAP_CONTENT, so the view keeps the exact size it had
            // while being dragged.
            layoutParams.width = width;
            layoutParams.height = height;
            this.setLayoutParams(layoutParams);
        }
    }
}
