/*
 * Sets the fragment's recycler field from the layout and throws if that id is missing or is not a
 * RecyclerView. unbind clears the field once and rejects any later call.
 */
package com.bralavan.warehouse.ui.mine.tongbao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ShopInterFragment_ViewBinding implements Unbinder {
  private ShopInterFragment target;

  public ShopInterFragment_ViewBinding(ShopInterFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopInterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
