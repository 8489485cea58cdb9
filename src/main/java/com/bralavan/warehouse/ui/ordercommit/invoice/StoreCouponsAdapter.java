/*
 * Binds VoucherBean rows the same way as the coupons-package StoreCouponsAdapter, but inflates
 * item_coupons_1819 and uses its tv_receive as the clickable button.
 */
package com.bralavan.warehouse.ui.ordercommit.invoice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderDetailResponse;

public class StoreCouponsAdapter extends BaseQuickAdapter<OrderDetailResponse.VoucherBean, BaseViewHolder> {
  public StoreCouponsAdapter() {
    super(R.layout.item_coupons_1819);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailResponse.VoucherBean item) {
    // Only useEnable equal to 1 labels tv_receive "立即使用"; every other value shows "取消使用".
    helper.addOnClickListener(R.id.tv_receive)
        .setText(R.id.tv_templatePrice, item.price + "")
        .setText(R.id.tv_limitAmount, item.limitText)
        .setText(R.id.tv_receive, item.useEnable==1 ? "立即使用" : "取消使用")
        .setText(R.id.tv_time, String.format("使用期：%s-%s", item.startTime, item.endTime));
  }
}
