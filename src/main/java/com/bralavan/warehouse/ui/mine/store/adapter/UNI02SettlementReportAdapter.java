/*
 * Lists settlement report entries, one row per page item. Each row shows the order number with its
 * label, the creation time as received, and the price with a leading plus sign.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.CTJiSuanBaoBiaoBean;

import java.util.List;

/**
 * 结算报表
 */
public class UNI02SettlementReportAdapter extends BaseQuickAdapter<CTJiSuanBaoBiaoBean.BodyBean.PageBean.ListBean, BaseViewHolder > {

    public UNI02SettlementReportAdapter( List<CTJiSuanBaoBiaoBean.BodyBean.PageBean.ListBean> data) {
        super(R.layout.item_operation_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTJiSuanBaoBiaoBean.BodyBean.PageBean.ListBean item) {
        helper.setText(R.id.tv_store_name,String.format("订单编号:%s",item.ordersSn));
        helper.setText(R.id.tv_date,item.createdDatetime);
        // The plus is added as text, so a price of 8.5 renders as +8.5.
        helper.setText(R.id.tv_num,String.format("+%s",item.price));
    }
}
