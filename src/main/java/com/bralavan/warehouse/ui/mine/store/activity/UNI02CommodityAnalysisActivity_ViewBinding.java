/*
 * Binds the views of UNI02CommodityAnalysisActivity by looking up each resource id in a source
 * view and assigning the result to the activity's fields. It also wires the left toolbar container
 * to the activity's no-argument onClick through a debouncing listener. Every lookup is required,
 * so construction fails when the layout lacks an id or holds a view of another type. unbind
 * reverses the work once: it nulls the fields and detaches the click listener, and any second call
 * throws.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralavan.warehouse.R;

public class UNI02CommodityAnalysisActivity_ViewBinding implements Unbinder {
  private UNI02CommodityAnalysisActivity target;

  /**
   * Keeps the clickable left toolbar container so that unbind can remove the listener set on it.
   */
  private View view7f09046e;

  /**
   * Uses the window's decor view as the search root, so it can only find the views once the
   * activity's content view has been set.
   */
  public UNI02CommodityAnalysisActivity_ViewBinding(UNI02CommodityAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02CommodityAnalysisActivity_ViewBinding(final UNI02CommodityAnalysisActivity target,
      View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // The view is fetched as a plain View first, so the same reference serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f09046e = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so a double tap reaches onClick once.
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
    target.rvShangpinpaihang = Utils.findRequiredViewAsType(source, R.id.rv_shangpinpaihang, "field 'rvShangpinpaihang'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields of an activity that is already released.
    UNI02CommodityAnalysisActivity target = this.target;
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
    target.rvShangpinpaihang = null;
    target.smartRefresh = null;

    // Detaching the listener drops the anonymous class's hold on the activity, which it captured
    // through the final target parameter.
    view7f09046e.setOnClickListener(null);
    view7f09046e = null;
  }
}
