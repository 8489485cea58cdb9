/*
 * Fills one row of the contract list for each ContractBean. It sets the contract name, then a
 * styled line with the creation time in black and the trimmed order id in gray. Two action buttons
 * are shown or hidden by contract status. Clicks on both buttons go to the adapter's child-click
 * listener, which the list screen handles.
 */
package com.bralavan.warehouse.ui.dataflow.contract;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ContractBean;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {
    public ContractAdapter(List<ContractBean> data) {
        super(R.layout.item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        // The order id is trimmed further down, so a bean with a null order id throws while its
        // row is bound.
        helper.setText(R.id.tvOrderName, String.format("%s", item.getContractName()));
        // 时间和订单编号
        SpanUtils
                .with(helper.getView(R.id.tvOrderId))
                .append(item.getCreatedOn())
                .setFontSize(11, true)
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s", item.getOrderId().trim()))
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // In this adapter library, setGone(id, true) keeps a view visible. So status 100 shows
        // only tvView, status 10 shows only tvApplication, and any other status hides both
        // buttons.
        if (item.getContractStatusTypeId() == 100) {
            helper.setGone(R.id.tvView, true);
            helper.setGone(R.id.tvApplication, false);
        } else if (item.getContractStatusTypeId() == 10) {
            helper.setGone(R.id.tvView, false);
            helper.setGone(R.id.tvApplication, true);
        } else {
            helper.setGone(R.id.tvView, false);
            helper.setGone(R.id.tvApplication, false);
        }
        helper.addOnClickListener(R.id.tvView);
        helper.addOnClickListener(R.id.tvApplication);
    }
}
