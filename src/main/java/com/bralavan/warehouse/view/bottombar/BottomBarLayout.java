/*
 * Collects the BottomBarItem children once inflation ends, in child order, skipping any other
 * child views. The selected position in currentItem is shared by the initial pass and by each
 * item's click handler, which deselects the old item, selects the new one and then notifies the
 * listener. getBottomItem and setUnread index into the same list, so their positions count
 * BottomBarItem children only.
 */
package com.bralavan.warehouse.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar of the BottomBarItem children declared inside it in XML. The first item starts
 * selected; a tap selects an item and tells the listener (also when it was already selected).
 */
public class BottomBarLayout extends LinearLayout {
    /**
     * Positions are list indexes, not child indexes: with children [item, divider, item], the
     * second item is position 1.
     */
    private final List<BottomBarItem> items = new ArrayList<>();
    /**
     * Defaults to 0, and nothing but a click changes it, so a click always finds at least one item
     * in the list.
     */
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Emptied first so a repeated call does not append the same items twice.
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                // Read before add, so it equals the item's index once added; each lambda captures
                // its own copy.
                final int position = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(v -> setCurrentItem(position));
            }
        }
        // Sets every item, so all items but the one at currentItem are shown unselected; an empty
        // list skips the loop.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == currentItem);
        }
    }

    private void setCurrentItem(int position) {
        // Saved before overwriting so the old item can be cleared; when previous equals position,
        // false then true leaves that item selected.
        int previous = currentItem;
        currentItem = position;
        items.get(previous).setStatus(false);
        items.get(position).setStatus(true);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public BottomBarItem getBottomItem(int position) {
        return items.get(position);
    }

    public void setUnread(int position, int count) {
        items.get(position).setUnreadNum(count);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
