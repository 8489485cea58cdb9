/*
 * Shows a store's VoucherBean coupons as rows with amount, limit text, validity period and a use
 * button. Clicks on tv_use go to the adapter's child-click listener.
 */
package com.bralavan.warehouse.ui.ordercommit.coupons;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderDetailResponse;

public class StoreCouponsAdapter extends BaseQuickAdapter<OrderDetailResponse.VoucherBean, BaseViewHolder> {
  public StoreCouponsAdapter() {
    super(R.layout.item_coupons_store);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailResponse.VoucherBean item) {
    // Only useEnable equal to 1 shows "立即使用"; any other value, 0 included, shows "取消使用". The time
    // reads "使用期：start-end".
    helper.addOnClickListener(R.id.tv_use)
        .setText(R.id.tv_templatePrice, item.price + "")
        .setText(R.id.tv_limitAmount, item.limitText)
        .setText(R.id.tv_use, item.useEnable==1 ? "立即使用" : "取消使用")
        .setText(R.id.tv_time, String.format("使用期：%s-%s", item.startTime, item.endTime));
  }
}
