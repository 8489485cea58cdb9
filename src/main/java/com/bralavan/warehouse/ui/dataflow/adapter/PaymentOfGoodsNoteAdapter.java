/*
 * Binds pickup-note order rows with a trimmed date, an order number and a settled amount prefixed
 * with ￥.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawNoteBean;

import java.util.List;

/**
 * 申请提货单
 */
public class PaymentOfGoodsNoteAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawNoteBean.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsNoteAdapter(List<PaymentOfGoodWithdrawNoteBean.ListDTO> data) {
        super(R.layout.item_payment_goods_adapter2, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawNoteBean.ListDTO item) {
        // Only the first ten characters of addTime are shown, so a null value or one shorter than
        // ten characters throws during binding.
        helper.setText(R.id.tvOrderDate, item.addTime.substring(0, 10));
        helper.setText(R.id.tvOrderNo, String.format("订单号:%s", item.originId));
        helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.settAmt));

    }
}
