/*
 * Connects FlowScheduledActivity's toolbar and chart fields to the inflated layout and sends
 * clicks on the back area to target.onClick, which takes no view because it has one source. Each
 * lookup is required and checked against the field's class. unbind clears every field and the one
 * listener, and throws if called a second time.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class FlowScheduledActivity_ViewBinding implements Unbinder {
  private FlowScheduledActivity target;

  private View llToolbarLeftView;

  public FlowScheduledActivity_ViewBinding(FlowScheduledActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FlowScheduledActivity_ViewBinding(final FlowScheduledActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing wrapper drops further clicks until the current one has been handled, so a
    // fast double tap does not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both chart views must exist under these ids and be AAChartView instances, or binding fails
    // here before any chart is drawn.
    target.aacZong = Utils.findRequiredViewAsType(source, R.id.aac_zong, "field 'aacZong'", AAChartView.class);
    target.aacFuchi = Utils.findRequiredViewAsType(source, R.id.aac_fuchi, "field 'aacFuchi'", AAChartView.class);
  }

  @Override
  public void unbind() {
    FlowScheduledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.aacZong = null;
    target.aacFuchi = null;

    // Removing the listener drops the wrapper that holds target, so the view no longer keeps the
    // activity reachable.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
