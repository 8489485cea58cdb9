/*
 * Connects UNI02AfterSaleOrderActivity to its layout. The constructor looks up each annotated view
 * by id, stores it in the activity's field, and routes clicks on both toolbar areas to the
 * activity's onClick through DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * undoes this by nulling the fields and detaching the two listeners, and it may be called only
 * once.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;

public class UNI02AfterSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private UNI02AfterSaleOrderActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View viewLlToolbarLeft;

  private View viewLlToolbarRight;

  public UNI02AfterSaleOrderActivity_ViewBinding(UNI02AfterSaleOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02AfterSaleOrderActivity_ViewBinding(final UNI02AfterSaleOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlaftersale = Utils.findRequiredViewAsType(source, R.id.tl_aftersale, "field 'tlaftersale'", TabLayout.class);
    target.rvAftersaleOrder = Utils.findRequiredViewAsType(source, R.id.rv_aftersale_order, "field 'rvAftersaleOrder'", RecyclerView.class);
    // Both toolbar areas call the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
    viewLlToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onClick'");
    viewLlToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02AfterSaleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlaftersale = null;
    target.rvAftersaleOrder = null;

    // Removing the listeners stops these views from calling into an activity whose bindings have
    // been cleared.
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
    viewLlToolbarRight.setOnClickListener(null);
    viewLlToolbarRight = null;
  }
}
