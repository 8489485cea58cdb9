/*
 * Fills one goods row of a store on the order-confirmation list from an item bean: its label,
 * name, price, V amount, quantity, specs and image. OrderConfirmOuterAdapter creates one per store
 * row and gives it that store's buyGoodsItemVoList.
 */
package com.bralavan.warehouse.ui.ordercommit;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderDetailResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

public class OrderConfirmInnerAdapter extends
        BaseQuickAdapter<OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean, BaseViewHolder> {

  OrderConfirmInnerAdapter() {
    super(R.layout.item_order_confirm_inner);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean item) {
    // Each setGone flag makes its view visible when true and gone when false. For example, vnum
    // "0" hides tv_vnum, while "1.5" shows "1.5V". parseDouble throws if vnum is null or not
    // numeric.
    helper.setGone(R.id.tv_second_label, item.secondHand)
        .setText(R.id.tv_goodsName, item.goodsName)
        .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
        .setGone(R.id.tv_vnum, Double.parseDouble(item.vnum) > 0)
        .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
        .setText(R.id.textView25, String.format("x %s", item.buyNum))
        .setText(R.id.textView24, item.goodsFullSpecs);
    // The image is loaded from imageSrc through GlideUtils, using the row view's context.
    GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
  }
}
