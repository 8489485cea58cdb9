/*
 * Fills MyFavoriteStoreFragment's refresh layout and list from the fragment's root view passed as
 * source, and nulls both in unbind, which may run only once.
 */
package com.bralavan.warehouse.ui.mine.favorate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds MyFavoriteStoreFragment's views (the class ButterKnife looks up by name). */
public class MyFavoriteStoreFragment_ViewBinding implements Unbinder {
  private MyFavoriteStoreFragment target;

  @UiThread
  public MyFavoriteStoreFragment_ViewBinding(MyFavoriteStoreFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id throws during construction.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvHomeOmyo = Utils.findRequiredViewAsType(source, R.id.rv_home_omyo, "field 'rvHomeOmyo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteStoreFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvHomeOmyo = null;
  }
}
