// Stand-in for BannerViewPager 2.x: pages from holders in a ViewPager2, auto-play, page clicks and a dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 mPager;
    private final IndicatorView mIndicator;
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mClickListener;
    private int mInterval = 3000;
    private boolean mDragging;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int size = mList.size();
            if (size > 1 && !mDragging) {
                // The last page jumps back to the first without animation; the real banner loops
                // by default and keeps scrolling forward to a copy of the first page instead.
                int next = (mPager.getCurrentItem() + 1) % size;
                mPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        mPager.setAdapter(new PageAdapter());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mIndicator, lp);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.setCurrent(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mDragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
            }
        });
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mClickListener = listener;
        return this;
    }

    /** Auto-play period in milliseconds. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        mIndicator.setColors(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        mIndicator.setSlideMode(slideMode);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicator.setVisibility(visibility);
        return this;
    }

    /** Shows the given pages from the first one and starts auto-play. */
    public void create(List<T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        mIndicator.setPageSize(mList.size());
        mIndicator.setCurrent(0, 0);
        startLoop();
    }

    public List<T> getList() {
        return mList;
    }

    private void startLoop() {
        removeCallbacks(mAutoPlay);
        if (mList.size() > 1) postDelayed(mAutoPlay, mInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private class PageHolder extends RecyclerView.ViewHolder {
        final VH holder;

        PageHolder(View view, VH holder) {
            super(view);
            this.holder = holder;
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = mHolderCreator.createViewHolder();
            View view = holder.createView(parent);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(view, holder);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, final int position) {
            holder.holder.onBind(holder.itemView, mList.get(position), position, mList.size());
            holder.itemView.setOnClickListener(v -> {
                if (mClickListener != null) mClickListener.onPageClick(position);
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
