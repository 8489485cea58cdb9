/*
 * Binds the views of OrderRefundActivity's layout to that activity's fields, and later releases
 * them. A constructor looks up each view by id under a source view and assigns it to the matching
 * field. The lookup fails with an exception if a required view is absent or has another type.
 * unbind then nulls the same fields and drops the target, so each binding can be released only
 * once.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the views. The constructor sets it and unbind nulls it, and
   * that null is how a repeated unbind is detected.
   */
  private OrderRefundActivity target;

  /**
   * This constructor uses the window's decor view as the search root, so the activity must already
   * have set its content view; otherwise each required lookup throws.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains the layout can serve as the source. Each findRequiredViewAsType call
   * resolves the id under it, checks the view against the given class, and uses the quoted field
   * description in the exception if the view is missing or of the wrong type. The target fields
   * must not be private, because they are assigned directly.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.etRefundAmount = Utils.findRequiredViewAsType(source, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.mEtRefundGoods = Utils.findRequiredViewAsType(source, R.id.et_refund_goods, "field 'mEtRefundGoods'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rvUpImage = Utils.findRequiredViewAsType(source, R.id.rv_up_image, "field 'rvUpImage'", RecyclerView.class);
    target.ivCamara = Utils.findRequiredViewAsType(source, R.id.iv_camara, "field 'ivCamara'", ImageView.class);
    target.llRefundDialog = Utils.findRequiredViewAsType(source, R.id.ll_refund_dialog, "field 'llRefundDialog'", LinearLayout.class);
    // The field name and the id differ in spelling (mLlRefundGoods and ll_refound_goods), so
    // renaming either one means updating this line as well.
    target.mLlRefundGoods = Utils.findRequiredViewAsType(source, R.id.ll_refound_goods, "field 'mLlRefundGoods'", LinearLayout.class);
    target.tvRefundReasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_info, "field 'tvRefundReasonInfo'", TextView.class);
    target.mRvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refund_list, "field 'mRvRefundList'", RecyclerView.class);
    target.iv_imageSrc = Utils.findRequiredViewAsType(source, R.id.iv_imageSrc, "field 'iv_imageSrc'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_goods_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tv_goods_sub_title'", TextView.class);
    target.tv_vnum = Utils.findRequiredViewAsType(source, R.id.tv_vnum, "field 'tv_vnum'", TextView.class);
    target.cv_goods_state = Utils.findRequiredViewAsType(source, R.id.cv_goods_state, "field 'cv_goods_state'", CardView.class);
    target.tv_goods_state = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tv_goods_state'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    // These are CardView, RadioGroup and FrameLayout lookups, so the layout elements with these
    // ids must be of exactly those types or subclasses of them.
    target.cdRefundReceive = Utils.findRequiredViewAsType(source, R.id.cdRefundReceive, "field 'cdRefundReceive'", CardView.class);
    target.cdRefundNum = Utils.findRequiredViewAsType(source, R.id.cdRefundNum, "field 'cdRefundNum'", CardView.class);
    target.rgReceive = Utils.findRequiredViewAsType(source, R.id.rgReceive, "field 'rgReceive'", RadioGroup.class);
    target.ll_minus = Utils.findRequiredViewAsType(source, R.id.ll_minus, "field 'll_minus'", LinearLayout.class);
    target.fl_plus = Utils.findRequiredViewAsType(source, R.id.fl_plus, "field 'fl_plus'", FrameLayout.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tvReturnNum, "field 'tvReturnNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. This lets the nulling below
    // still reach the activity, while any later call sees null and throws.
    OrderRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 24 view references assigned in the constructor is nulled here, one for one, so
    // the activity no longer holds the views through these fields.
    target.tvStoreName = null;
    target.etRefundAmount = null;
    target.etRefundReason = null;
    target.mEtRefundGoods = null;
    target.tvSubmit = null;
    target.rvUpImage = null;
    target.ivCamara = null;
    target.llRefundDialog = null;
    target.mLlRefundGoods = null;
    target.tvRefundReasonInfo = null;
    target.mRvRefundList = null;
    target.iv_imageSrc = null;
    target.tv_goodsName = null;
    target.tv_goods_sub_title = null;
    target.tv_vnum = null;
    target.cv_goods_state = null;
    target.tv_goods_state = null;
    target.tv_refund_amount = null;
    target.cdRefundReceive = null;
    target.cdRefundNum = null;
    target.rgReceive = null;
    target.ll_minus = null;
    target.fl_plus = null;
    target.tvReturnNum = null;
  }
}
