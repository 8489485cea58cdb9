/*
 * Binds six LinearLayout sections of OrderRefundDetailActivity's layout to its annotated fields
 * and clears them again on unbind. A lookup throws if its view is missing or is not a
 * LinearLayout. unbind nulls the stored target first, so a second call throws.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class OrderRefundDetailActivity_ViewBinding implements Unbinder {
  private OrderRefundDetailActivity target;

  public OrderRefundDetailActivity_ViewBinding(OrderRefundDetailActivity target) {
    // The lookups search from the decor view, so the content view must be set before this binding
    // is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundDetailActivity_ViewBinding(OrderRefundDetailActivity target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llRefundWaitDeail = Utils.findRequiredViewAsType(source, R.id.ll_refund_wait_deail, "field 'llRefundWaitDeail'", LinearLayout.class);
    target.llRefundWaitReund = Utils.findRequiredViewAsType(source, R.id.ll_refund_wait_reund, "field 'llRefundWaitReund'", LinearLayout.class);
    target.llRefundSuccess = Utils.findRequiredViewAsType(source, R.id.ll_refund_success, "field 'llRefundSuccess'", LinearLayout.class);
    target.llRefundWaitRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refund_wait_refuse, "field 'llRefundWaitRefuse'", LinearLayout.class);
    target.llRefundCancle = Utils.findRequiredViewAsType(source, R.id.ll_refund_cancle, "field 'llRefundCancle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so its fields can still be cleared after the member is nulled,
    // and that null marks the binding as released.
    OrderRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.llRefundWaitDeail = null;
    target.llRefundWaitReund = null;
    target.llRefundSuccess = null;
    target.llRefundWaitRefuse = null;
    target.llRefundCancle = null;
  }
}
