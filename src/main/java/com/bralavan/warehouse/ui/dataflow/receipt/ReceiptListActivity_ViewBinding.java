/*
 * Connects `ReceiptListActivity`'s four view fields to views found by id in a source view.
 * `unbind` clears those fields and drops the target. The one-argument constructor looks under the
 * activity window's decor view. Binding must happen before the activity reads the fields, and
 * unbinding twice throws.
 */
package com.bralavan.warehouse.ui.dataflow.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ReceiptListActivity_ViewBinding implements Unbinder {
  private ReceiptListActivity target;

  public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
    // The decor view is the root of the whole window, so every view set in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View source) {
    this.target = target;

    // Throws if a required view is missing or has the wrong type, and the quoted field name
    // appears in that error's message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptListActivity target = this.target;
    // A null target means `unbind` already ran, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity holds no views after unbinding.
    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
