/*
 * Lists the operation report's entries, each showing the goods name, the date and the price with a
 * leading plus sign.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02OperationReportDetail;

import java.util.List;

public class UNI02OperationReportAdapter extends BaseQuickAdapter<UNI02OperationReportDetail.BodyBean, BaseViewHolder> {

    public UNI02OperationReportAdapter(List<UNI02OperationReportDetail.BodyBean> data) {
        super(R.layout.item_operation_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OperationReportDetail.BodyBean item) {
        helper.setText(R.id.tv_name, item.goodsName);
        helper.setText(R.id.tv_date, item.date);
        // %s prints the price as it is, so a price of 12.5 shows as +12.5.
        helper.setText(R.id.tv_num, String.format("+%s", item.price));
    }

}
