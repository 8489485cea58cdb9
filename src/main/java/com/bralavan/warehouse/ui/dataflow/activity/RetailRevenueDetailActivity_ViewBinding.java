/*
 * Connects RetailRevenueDetailActivity's fields to the views of its layout and sends clicks on the
 * back area to its no-argument onClick. The constructor runs once the content view exists and
 * finds every view under the given root. It assigns each view straight into the activity's
 * package-visible fields. unbind() nulls each of them and detaches the one click listener, after
 * which the binding cannot be unbound again.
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

import com.bralavan.warehouse.R;

public class RetailRevenueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; it is checked so that a second unbind is rejected.
   */
  private RetailRevenueDetailActivity target;

  /**
   * The only clickable view, kept so its listener can be removed in unbind.
   */
  private View llToolbarLeftView;

  public RetailRevenueDetailActivity_ViewBinding(RetailRevenueDetailActivity target) {
    // Convenience constructor that uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RetailRevenueDetailActivity_ViewBinding(final RetailRevenueDetailActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // The description names both the field and the method, so a missing view reports every member
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Debouncing drops further clicks until the main thread has run again, so a rapid double tap
    // produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, matching onClick's empty parameter list.
        target.onClick();
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each required lookup also checks the view's class and fails with the given description if
    // the view is missing or of another type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvLaowufei = Utils.findRequiredViewAsType(source, R.id.tv_laowufei, "field 'tvLaowufei'", TextView.class);
    target.tvFuchihuankuan = Utils.findRequiredViewAsType(source, R.id.tv_fuchihuankuan, "field 'tvFuchihuankuan'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvFuchishouxufei = Utils.findRequiredViewAsType(source, R.id.tv_fuchishouxufei, "field 'tvFuchishouxufei'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvKefajine = Utils.findRequiredViewAsType(source, R.id.tv_kefajine, "field 'tvKefajine'", TextView.class);
    target.rvRetail = Utils.findRequiredViewAsType(source, R.id.rv_retail, "field 'rvRetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailRevenueDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.tvDate = null;
    target.textView = null;
    target.tvLaowufei = null;
    target.tvFuchihuankuan = null;
    target.textView2 = null;
    target.tvFuchishouxufei = null;
    target.textView3 = null;
    target.tvKefajine = null;
    target.rvRetail = null;

    // Removing the listener stops the view from calling into an activity whose bindings are gone.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
