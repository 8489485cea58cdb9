/*
 * Fills CommentResultActivity's payment-result text views and sends taps on the second button and
 * on the check-order view to its onViewClicked, which must tell the two apart by the view it
 * receives. Both clickable views are kept here so unbind can detach their listeners. Fields are
 * set in the constructor and nulled by unbind, which may run only once.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds CommentResultActivity's views and click handlers (the class ButterKnife looks up by name). */
public class CommentResultActivity_ViewBinding implements Unbinder {
  private CommentResultActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own tvBtn2 field is nulled
   * separately.
   */
  private View tvBtn2View;

  private View tvCheckOrderView;

  @UiThread
  public CommentResultActivity_ViewBinding(CommentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentResultActivity_ViewBinding(final CommentResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayRecult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayRecult'", TextView.class);
    // One lookup serves both the field and the listener, and castView then checks that this same
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // This view only gets a listener; the activity has no field for it.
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
    CommentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayRecult = null;
    target.tvBtn2 = null;
    target.tvPayMoney = null;
    target.tvPayType = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it.
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
  }
}
