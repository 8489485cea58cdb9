/*
 * Finds the fragment's RecyclerView by id when the binding is created and clears the field on
 * unbind. A second unbind throws.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02AllOrderFragment_ViewBinding implements Unbinder {
  private UNI02AllOrderFragment target;

  public UNI02AllOrderFragment_ViewBinding(UNI02AllOrderFragment target, View source) {
    this.target = target;

    target.rvUni02Order = Utils.findRequiredViewAsType(source, R.id.rv_uni02_order, "field 'rvUni02Order'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UNI02AllOrderFragment target = this.target;
    // The cleared target is what tells a repeated unbind apart from the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUni02Order = null;
  }
}
