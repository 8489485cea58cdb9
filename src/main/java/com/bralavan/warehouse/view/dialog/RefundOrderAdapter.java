/*
 * Renders each refund reason as a row with its text and a SwitchView mirroring the item's isCheck
 * flag. The ll_sv area is registered as a clickable child, which is how OrderRefundDialog's item
 * child listener receives row taps.
 */
package com.bralavan.warehouse.view.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderGoodsRefundBean;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class RefundOrderAdapter extends BaseQuickAdapter<OrderGoodsRefundBean.RefundReasonListBean, BaseViewHolder> {

    List<OrderGoodsRefundBean.RefundReasonListBean> data;

    public RefundOrderAdapter(int layoutResId, List<OrderGoodsRefundBean.RefundReasonListBean> data) {
        super(R.layout.item_diaong_order_refund, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsRefundBean.RefundReasonListBean item) {
        SwitchView switchView = helper.getView(R.id.sv);
        // Both branches set the state explicitly because recycled holders carry the previous row's
        // switch state.
        if(item.isCheck){
            switchView.initState(true);
        }else {
            switchView.initState(false);
        }
        helper.addOnClickListener(R.id.ll_sv);
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.reasonInfo);
    }
}
