/*
 * Wires the ten @BindView fields of RefundOrderActivity to views looked up by id in its layout,
 * and nulls them on unbind so the activity no longer holds view references. The binding keeps the
 * activity in target. unbind clears target first, so any later call throws instead of acting on an
 * activity it has already released.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderActivity_ViewBinding(RefundOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view found is not of the
    // given class; the quoted name only labels that error.
    target.etRefundAmount = Utils.findRequiredViewAsType(source, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.mEtRefundGoods = Utils.findRequiredViewAsType(source, R.id.et_refund_goods, "field 'mEtRefundGoods'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rvUpImage = Utils.findRequiredViewAsType(source, R.id.rv_up_image, "field 'rvUpImage'", RecyclerView.class);
    target.ivCamara = Utils.findRequiredViewAsType(source, R.id.iv_camara, "field 'ivCamara'", ImageView.class);
    target.llRefundDialog = Utils.findRequiredViewAsType(source, R.id.ll_refund_dialog, "field 'llRefundDialog'", LinearLayout.class);
    target.mLlRefundGoods = Utils.findRequiredViewAsType(source, R.id.ll_refound_goods, "field 'mLlRefundGoods'", LinearLayout.class);
    target.tvRefundReasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_info, "field 'tvRefundReasonInfo'", TextView.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking target into a local before clearing the field lets the nulling below go ahead while
    // marking this binding as spent.
    RefundOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefundAmount = null;
    target.etRefundReason = null;
    target.mEtRefundGoods = null;
    target.tvSubmit = null;
    target.rvUpImage = null;
    target.ivCamara = null;
    target.llRefundDialog = null;
    target.mLlRefundGoods = null;
    target.tvRefundReasonInfo = null;
    target.ll_goods = null;
  }
}
