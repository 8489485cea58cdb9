/*
 * Connects MyEPSSupportActivity's view fields to views looked up by id in a source view. It routes
 * clicks on the left toolbar container and the year text to the activity's onClick. The
 * constructor must run before the activity touches those fields. unbind reverses it by nulling
 * every field and detaching both click listeners, and it may run only once.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralavan.warehouse.R;

public class MyEPSSupportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private MyEPSSupportActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View llToolbarLeftView;

  private View tvYearView;

  public MyEPSSupportActivity_ViewBinding(MyEPSSupportActivity target) {
    // An activity binds against its window's decor view, which holds the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyEPSSupportActivity_ViewBinding(final MyEPSSupportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tlMyEps = Utils.findRequiredViewAsType(source, R.id.tl_my_eps, "field 'tlMyEps'", TabLayout.class);
    target.rvMyeps = Utils.findRequiredViewAsType(source, R.id.rv_myeps, "field 'rvMyeps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyEPSSupportActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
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
    target.tvYear = null;
    target.smartRefresh = null;
    target.tlMyEps = null;
    target.rvMyeps = null;

    // Clears the listeners so these views no longer hold the activity through the anonymous
    // classes that capture target.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
