/*
 * Finds the fragment's RecyclerView under rv_content and assigns it to mRecycler, throwing if it
 * is missing or of another type. unbind sets the field back to null.
 */
package com.bralavan.warehouse.ui.main.sec_kill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SecKillGoodsListFragment_ViewBinding implements Unbinder {
  private SecKillGoodsListFragment target;

  public SecKillGoodsListFragment_ViewBinding(SecKillGoodsListFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecKillGoodsListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
