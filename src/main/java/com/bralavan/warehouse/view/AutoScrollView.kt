/*
 * A RecyclerView that scrolls itself on a timer by posting delayed messages to an
 * AutoScrollHandler. Each message moves one step toward a target computed from the last visible
 * item, mDataSize and mPageSize. It smooth-scrolls when the target is near and jumps otherwise,
 * then reposts after mScrollInterval while scrolling stays enabled. Enabling, visibility changes
 * and detaching start or cancel the loop, and the handler holds the view only weakly. A
 * LinearLayoutManager is required, since both the step and startLoop cast to it.
 */
package com.bralavan.warehouse.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bralavan.warehouse.R
import java.lang.ref.WeakReference

class AutoScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The orientation values match the integers read from styleable index 3, and SCROLL_MSG is the
     * only message the handler acts on.
     */
    companion object{
        val ORITATION_TOP_2_BOTTOM = 0
        val TAG = "AutoScrollView"
        val SCROLL_MSG = 1001
        val ORITATION_BOTTOM_2_TOP = 1
    }

    private var mHandler:AutoScrollHandler? = null


    /**
     * Keeps the view weakly so delayed messages do not hold a detached view in memory. Handler()
     * with no looper binds to the thread that constructs it.
     */
    class AutoScrollHandler(weakView:AutoScrollView): Handler() {
        private var weakReference:WeakReference<AutoScrollView>? = null

        init {
            weakReference = WeakReference(weakView)
        }

        override fun handleMessage(msg: Message) {
            Companion.handleMessage(this, msg)
        }

        companion object {
            // 滚动一步，并在仍开启时按间隔再次投递滚动消息
            fun handleMessage(autoScrollHandler: AutoScrollHandler, msg: Message?) {
                if (msg != null && msg.what == SCROLL_MSG) {
                    var scrollView = autoScrollHandler.weakReference?.get()
                    if (scrollView != null) {
                        val layoutManager = (scrollView.layoutManager as LinearLayoutManager)
                        // Despite its name, this holds the last visible position, which both
                        // directions step from.
                        var firstPosition = layoutManager.findLastVisibleItemPosition()
                        if (scrollView.mScrollOrientation == ORITATION_TOP_2_BOTTOM) {
                            val linearSmoothScroller = object : LinearSmoothScroller(scrollView.context) {

                                // 3 ms per density-independent pixel, much slower than
                                // LinearSmoothScroller's default speed.
                                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                    return 3f / displayMetrics.density
                                }

                                override fun getVerticalSnapPreference(): Int {
                                    return SNAP_TO_START
                                }
                            }

                            // Top-to-bottom steps backward: for example, last visible 50 with page
                            // size 2 and data size 100 gives |50-2|%100 = 48. A result of 1 is
                            // replaced by mDataSize, wrapping to the end.
                            var lastPosition =
                                (Math.abs(firstPosition - scrollView.mPageSize) % scrollView.mDataSize)
                            if (lastPosition == 1L) {
                                lastPosition = scrollView.mDataSize
                            }

                            // Smooth-scrolls only when the target is at or before the current
                            // position and within mPageSize+1 items: 48 against 50 gives a gap of
                            // 2 < 3. Otherwise, as after a wrap, it jumps instantly. A smooth
                            // scroll already in progress is not restarted.
                            if(lastPosition <= firstPosition && Math.abs(firstPosition - lastPosition) < (scrollView.mPageSize + 1)) {
                                if (!layoutManager.isSmoothScrolling) {
                                    linearSmoothScroller.targetPosition = lastPosition.toInt()
                                    layoutManager.startSmoothScroll(linearSmoothScroller)
                                }
                            } else {
                                layoutManager.scrollToPosition(lastPosition.toInt())
                            }
                        } else {
                            val linearSmoothScroller = object : LinearSmoothScroller(scrollView.context) {

                                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                    return 3f / displayMetrics.density
                                }

                                override fun getVerticalSnapPreference(): Int {
                                    return SNAP_TO_END
                                }
                            }

                            // Bottom-to-top steps forward one item and wraps at mDataSize: last
                            // visible 99 with size 100 gives 0, which fails the >= test below and
                            // jumps.
                            val lastPosition = (Math.abs(firstPosition + 1) % scrollView.mDataSize)
                            if(lastPosition >= firstPosition && Math.abs(firstPosition - lastPosition) < (scrollView.mPageSize + 1)) {
                                if (!layoutManager.isSmoothScrolling) {
                                    linearSmoothScroller.targetPosition = lastPosition.toInt()
                                    layoutManager.startSmoothScroll(linearSmoothScroller)
                                }
                            } else {
                                layoutManager.scrollToPosition(lastPosition.toInt())
                            }
                        }
                        // The enable flag is re-read after every step, so disabling stops the
                        // chain at the next message.
                        if (scrollView.mEnableScroll) {
                            scrollView.mHandler?.sendEmptyMessageDelayed(SCROLL_MSG, scrollView.mScrollInterval)
                        } else {
                            scrollView.mHandler?.removeCallbacksAndMessages(null)
                        }
                    }
                }
            }
        }

    }

    /**
     * Defaults used when no XML attributes are given. mDataSize must be nonzero, because both step
     * formulas take a remainder by it and a zero throws ArithmeticException.
     */
    private  var mPageSize: Int = 2
    private var mDataSize:Long = 100
    private var mScrollInterval:Long = 3000

    private var mScrollOrientation = ORITATION_BOTTOM_2_TOP

    //当前Visibility
    private var mVisibility:Int = visibility

    //记录上一次开启状态
    private var mEnableScroll: Boolean = false

    init {
        mHandler = AutoScrollHandler(this)
        if (attrs != null) {
            // Attributes are read by index: 0 enable, 1 page size, 2 interval in ms, 3
            // orientation. When attrs are present, the orientation default becomes top-to-bottom,
            // unlike the field's bottom-to-top default.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollView)
            mPageSize = typedArray.getInt(1, 2)
            mEnableScroll = typedArray.getBoolean(0, false)
            mScrollInterval = typedArray.getInt(2, 3000).toLong()
            mScrollOrientation = typedArray.getInt(3, ORITATION_TOP_2_BOTTOM)
            typedArray.recycle()
        }
    }

    /**
     * Takes effect at once: it starts the loop only if the view is currently visible, and
     * otherwise clears every pending message.
     */
    fun setEnableScroll(enableScroll: Boolean) {
        this.mEnableScroll = enableScroll
        if (mVisibility == View.VISIBLE && enableScroll) {
            startLoop()
        } else {
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Used as the wrap-around size in every step, so a change applies from the next message.
     */
    fun setDataSize(size:Long) {
        mDataSize = size
    }

    fun setPageSize(pageSize:Int) {
        mPageSize = pageSize
    }

    fun setScrollInterval(scrollInterval:Long) {
        mScrollInterval = scrollInterval
    }

    /**
     * In top-to-bottom mode, when the first visible item is below 10, jumps near the far end first
     * so there is room to step backward. The first step waits a fixed 2000 ms rather than
     * mScrollInterval.
     */
    private fun startLoop() {
        if (!mEnableScroll) return
        val layoutManager = layoutManager as LinearLayoutManager
        if ((layoutManager).findFirstVisibleItemPosition() < 10 && mScrollOrientation == ORITATION_TOP_2_BOTTOM) {
            (this as RecyclerView).scrollToPosition(999)
        }
        // A restart replaces the pending step, so repeated starts never run two loops at once.
        mHandler?.removeMessages(SCROLL_MSG)
        mHandler?.sendEmptyMessageDelayed(SCROLL_MSG, 2000)
    }


    /**
     * Records visibility for setEnableScroll, and hiding cancels pending steps.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        mVisibility = visibility

        if (visibility == View.VISIBLE && mEnableScroll) {
            startLoop()
        } else {
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Clears pending steps so no message fires after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Lets the superclass update its scroll state but always returns false, so touches reach the
     * children. Exceptions thrown during interception are caught and only printed.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        try {
            super.onInterceptTouchEvent(e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }




}
