/*
 * Offsets each grid cell so that neighbouring columns share one gap of space pixels, split between
 * the two cells, and adds space above every row except the first.
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even 5dp gaps between the cells of a grid (none on the outer edges).
 */
public class GridItenDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridItenDecoration(Context context) {
        space = Math.round(5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A layout manager that is not a grid counts as one column: it gets no side offsets, only
        // the top gap.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Example with space 15 and spanCount 3: the columns get left/right offsets of 0/10, 5/5
        // and 10/0. Each cell loses 10 pixels in total, so all cells keep the same width, and
        // every gap comes to 15.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
