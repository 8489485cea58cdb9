/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout in the inflated layout and assigns them
 * to its fields. unbind later sets those fields back to null. findRequiredViewAsType throws if
 * either view is absent or has the wrong type.
 */
package com.bralavan.warehouse.ui.main.furniture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class FurnitureStoreFragment_ViewBinding implements Unbinder {
  private FurnitureStoreFragment target;

  public FurnitureStoreFragment_ViewBinding(FurnitureStoreFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FurnitureStoreFragment target = this.target;
    // unbind works once; because target is nulled below, a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
