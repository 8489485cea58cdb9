/*
 * Copies the views of an order-confirmation screen into fields of OrderConfirmActivity and sends
 * clicks from four of those views to the activity's onViewClicked, then undoes both in unbind. The
 * constructor looks up each id under a source view and casts it where the field needs a specific
 * type. It also keeps the four clickable views so their listeners can be detached later. unbind
 * may run only once per binding, because it nulls target and a second call throws.
 */
package com.bralavan.warehouse.ui.ordercommit;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so its nullness records whether the bindings
   * are still live.
   */
  private OrderConfirmActivity target;

  /**
   * These four clickable views are held only so unbind can clear their listeners.
   */
  private View tvPayView;

  private View llAddressView;

  private View llCoupons1819View;

  private View llInvoiceView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Searches the window's whole decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing under source, and the quoted text names the
    // field in that error.
    target.mOuterRecycler = Utils.findRequiredViewAsType(source, R.id.mOuterRecycler, "field 'mOuterRecycler'", RecyclerView.class);
    target.tagAddr = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'tagAddr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // consUserAddr is bound as a plain View, so no cast is needed.
    target.consUserAddr = Utils.findRequiredView(source, R.id.cons_user_addr, "field 'consUserAddr'");
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddr'", TextView.class);
    target.stGold = Utils.findRequiredViewAsType(source, R.id.st_v_gode, "field 'stGold'", Switch.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'tv23'", TextView.class);
    target.tv62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'tv62'", TextView.class);
    // tv_pay is both a field and a click target, so it is found once as a View and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener ignores clicks that come in rapid succession, so a double tap on pay
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    // ll_address, ll_coupons_1819 and ll_invoice only get click handlers and are not stored on
    // target.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons_1819, "method 'onViewClicked'");
    llCoupons1819View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.mOuterRecycler = null;
    target.tagAddr = null;
    target.tvTitle = null;
    target.tv_yunfei = null;
    target.tvValue = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.consUserAddr = null;
    target.tvUserMobile = null;
    target.tvAddr = null;
    target.stGold = null;
    target.tv23 = null;
    target.tv62 = null;
    target.tvPay = null;
    target.tvVoucher = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCoupons1819View.setOnClickListener(null);
    llCoupons1819View = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
  }
}
