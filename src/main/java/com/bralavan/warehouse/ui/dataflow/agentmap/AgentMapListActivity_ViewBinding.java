/*
 * Binds the activity's four annotated view fields to views looked up by id, and clears them again
 * on unbind.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class AgentMapListActivity_ViewBinding implements Unbinder {

  private AgentMapListActivity target;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public AgentMapListActivity_ViewBinding(AgentMapListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing or wrongly typed view fails here at bind time rather
   * than later when the field is used.
   */
  public AgentMapListActivity_ViewBinding(AgentMapListActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the stored target first, so a second unbind throws instead of running again.
   */
  @Override
  public void unbind() {
    AgentMapListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
