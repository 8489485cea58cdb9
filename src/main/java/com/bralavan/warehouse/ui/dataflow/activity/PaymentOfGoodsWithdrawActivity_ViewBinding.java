/*
 * Connects the layout's views to the fields of PaymentOfGoodsWithdrawActivity and routes two
 * tappable areas to its onClick(View). The constructor looks up every view in the given root and
 * fails at once if one is missing or has the wrong type. It keeps the two clicked views so that
 * unbind can detach their listeners and clear every field it set.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class PaymentOfGoodsWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this back to null, which is how a second unbind
   * call is detected.
   */
  private PaymentOfGoodsWithdrawActivity target;

  /**
   * Kept only so unbind can remove the listener attached here. The activity has no field for this
   * view.
   */
  private View llToAllView;

  private View llToApplyView;

  public PaymentOfGoodsWithdrawActivity_ViewBinding(PaymentOfGoodsWithdrawActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOfGoodsWithdrawActivity_ViewBinding(final PaymentOfGoodsWithdrawActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source tree or the view is not of
    // the given class. The quoted text names the field in that error message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    View view;
    // Both areas forward to the same onClick and pass the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.llToAll, "method 'onClick'");
    llToAllView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llToApply, "method 'onClick'");
    llToApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOfGoodsWithdrawActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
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
    target.mRefresh = null;
    target.mRecycler = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    llToAllView.setOnClickListener(null);
    llToAllView = null;
    llToApplyView.setOnClickListener(null);
    llToApplyView = null;
  }
}
