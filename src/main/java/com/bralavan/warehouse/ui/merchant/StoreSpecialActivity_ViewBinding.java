/*
 * Fills StoreSpecialActivity's appBar and mRecycler from the layout and nulls them again in
 * unbind, which may be called only once.
 */
package com.bralavan.warehouse.ui.merchant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.google.android.material.appbar.AppBarLayout;

/** Binds StoreSpecialActivity's views (the class ButterKnife looks up by name). */
public class StoreSpecialActivity_ViewBinding implements Unbinder {
  private StoreSpecialActivity target;

  @UiThread
  public StoreSpecialActivity_ViewBinding(StoreSpecialActivity target) {
    // Searches from the window's decor view, so this constructor needs setContentView to have run
    // already; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSpecialActivity_ViewBinding(StoreSpecialActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The layout id is mRecycler here, while the fragment binding above looks up a different
    // recycler id.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSpecialActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.mRecycler = null;
  }
}
