/*
 * Binds payment order rows with a date, order number, settled amount, buyer and status, then picks
 * the status icon and text colour by comparing the status name.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawNoteBean;

import java.util.List;

/**
 * 申请提货单
 */
public class PaymentOfGoodsAllAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawNoteBean.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsAllAdapter(List<PaymentOfGoodWithdrawNoteBean.ListDTO> data) {
        super(R.layout.item_payment_goods_adapter4, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawNoteBean.ListDTO item) {

        // addTime is shown whole here, unlike the note and detail adapters, which cut it to ten
        // characters.
        helper.setText(R.id.tvOrderDate, item.addTime);
        helper.setText(R.id.tvOrderNo, String.format("订单号:%s", item.originId));
        helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.settAmt));
        helper.setText(R.id.tvOrderBuyer, String.format("%s", item.buyerUserName));
        helper.setText(R.id.tvOrderStatus, String.format("%s", item.statusName));


        // Only the exact text 已申请 gets the blue success icon and colour; every other name,
        // including an empty one, gets the red failure look, and a null statusName throws
        // NullPointerException.
        if (item.statusName.equals("已申请")){
            helper.setBackgroundRes(R.id.ivOrderStatus,R.mipmap.ic_order_status_success_blue);
            helper.setTextColor(R.id.tvOrderStatus,Color.parseColor("#42A4FF"));
        }else {
            helper.setBackgroundRes(R.id.ivOrderStatus,R.mipmap.ic_eps_support_fail);
            helper.setTextColor(R.id.tvOrderStatus,Color.parseColor("#F14647"));
        }

    }
}
