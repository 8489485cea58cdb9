/*
 * Binds order rows of the pickup-note details, read through the bean's getters: the first ten
 * characters of the add time, a fixed amount caption, the order number and the settled amount. A
 * null add time, or one shorter than ten characters, throws during binding.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawDetails;

import java.util.List;

/**
 * 申请提货单
 */
public class PaymentOfGoodsTakeoutDetailsAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawDetails.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsTakeoutDetailsAdapter(List<PaymentOfGoodWithdrawDetails.ListDTO> data) {
        super(R.layout.item_payment_goods_adapter3, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawDetails.ListDTO item) {

        //详情
        helper.setText(R.id.tvOrderDate, item.getAddTime().substring(0, 10));
        // The caption is fixed text written on each bind rather than taken from the item.
        helper.setText(R.id.tvOrderPriceHint, "货款金额（元）");
        helper.setText(R.id.tvOrderNo, String.format("订单号:%s", item.getOriginId()));
        helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.getSettAmt()));

    }
}
