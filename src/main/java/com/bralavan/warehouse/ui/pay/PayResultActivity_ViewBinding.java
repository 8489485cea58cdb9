/*
 * Binds PayResultActivity's result, payment-method and amount text views and its second button.
 * Clicks on that button and on the check-order view go to onViewClicked. The clickable views are
 * kept in fields so unbind can detach their listeners after nulling the activity's fields.
 */
package com.bralavan.warehouse.ui.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds PayResultActivity's views and click handlers (the class ButterKnife looks up by name). */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View tvBtn2View;

  private View tvCheckOrderView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayRecult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayRecult'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // The description names both the field and the method, so the error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    tvBtn2View = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has
    // finished with the first, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'onViewClicked'");
    tvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvPayRecult = null;
    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvBtn2 = null;

    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
  }
}
