/*
 * Connects the merchant-goods activity to its layout: the constructor looks up three required
 * views and stores them in the activity's fields, then attaches debounced click listeners to three
 * other views, all of which forward to the activity's onViewClicked. unbind undoes this. It may
 * run only once, and it clears the activity's view fields and removes each listener so the views
 * stop referencing the activity.
 */
package com.bralavan.warehouse.ui.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class MerchantGoodActivity_ViewBinding implements Unbinder {
  private MerchantGoodActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the activity has no field for it.
   */
  private View viewToolbarLeft;

  private View viewToolbarRight;

  private View viewSearch;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public MerchantGoodActivity_ViewBinding(MerchantGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantGoodActivity_ViewBinding(final MerchantGoodActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // A required lookup throws if the id is absent. The description string appears in that error
    // to show which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    // Debounced so that a burst of taps across these bound views reaches onViewClicked once; the
    // activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onViewClicked'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantGoodActivity target = this.target;
    // Nulling target below makes a second unbind throw here instead of clearing already-null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.mDrawerLayout = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
