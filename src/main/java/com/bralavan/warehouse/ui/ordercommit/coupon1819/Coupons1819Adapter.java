/*
 * Shows each voucher from Coupons1819 as a row with its amount, minimum spend, validity range and
 * a toggle button. Clicks on the button go to the adapter's child-click listener.
 */
package com.bralavan.warehouse.ui.ordercommit.coupon1819;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.Coupons1819;

public class Coupons1819Adapter extends BaseQuickAdapter<Coupons1819.VoucherOutListBean, BaseViewHolder> {
  public Coupons1819Adapter() {
    super(R.layout.item_coupons_1819);
  }

  @Override
  protected void convert(BaseViewHolder helper, Coupons1819.VoucherOutListBean item) {
    // The button text follows isSelected: "取消使用" when selected, otherwise "立即使用". The limit line
    // reads, for example, "满100使用" for a voucherLimit of 100.
    helper.addOnClickListener(R.id.tv_receive).setText(R.id.tv_templatePrice, item.voucherPrice + "")
        .setText(R.id.tv_limitAmount, String.format("满%s使用", item.voucherLimit))
        .setText(R.id.tv_receive, item.isSelected ? "取消使用" : "立即使用")
        .setText(R.id.tv_time, item.voucherStartDate + "-" + item.voucherEndDate);
  }
}
