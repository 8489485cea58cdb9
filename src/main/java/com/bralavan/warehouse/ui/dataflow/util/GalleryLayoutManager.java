package com.bralavan.warehouse.ui.dataflow.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery list: items snap to the centre one at a time, the first and last item can be centred
 * too, and an ItemTransformer restyles each item by its distance from the centre while scrolling.
 * attach() binds it to a RecyclerView and centres the given position once the items are laid out.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private int pendingCenter = RecyclerView.NO_POSITION;

    /** @param orientation 0 horizontal, 1 vertical */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        recyclerView.addItemDecoration(new EdgeDecoration());
        snapHelper.attachToRecyclerView(recyclerView);
        pendingCenter = Math.max(0, selectedPosition);
        scrollToPosition(pendingCenter);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
        transformItems();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (pendingCenter != RecyclerView.NO_POSITION && state.getItemCount() > 0 && recyclerView != null) {
            int position = Math.min(pendingCenter, state.getItemCount() - 1);
            View target = findViewByPosition(position);
            if (target == null) {
                // a layout without items dropped the scroll asked for in attach()
                recyclerView.post(() -> scrollToPosition(position));
            } else {
                pendingCenter = RecyclerView.NO_POSITION;
                int[] d = snapHelper.calculateDistanceToFinalSnap(this, target);
                if (d != null && (d[0] != 0 || d[1] != 0)) {
                    recyclerView.post(() -> recyclerView.scrollBy(d[0], d[1]));
                }
            }
        }
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = horizontal ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f
                : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            int size = horizontal ? child.getWidth() : child.getHeight();
            float fraction = size == 0 ? 0 : (childCenter - center) / size;
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    /** leading space before the first item and trailing space after the last, so both can centre */
    private class EdgeDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            boolean horizontal = getOrientation() == HORIZONTAL;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int size = horizontal ? (lp.width > 0 ? lp.width : view.getMeasuredWidth())
                    : (lp.height > 0 ? lp.height : view.getMeasuredHeight());
            int space = Math.max(0, ((horizontal ? parent.getWidth() : parent.getHeight()) - size) / 2);
            int start = position == 0 ? space : 0;
            int end = position == state.getItemCount() - 1 ? space : 0;
            if (horizontal) {
                outRect.set(start, 0, end, 0);
            } else {
                outRect.set(0, start, 0, end);
            }
        }
    }

    public interface ItemTransformer {
        /** fraction: the item's centre offset from the list's centre in item sizes, clamped to -1..1 */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
