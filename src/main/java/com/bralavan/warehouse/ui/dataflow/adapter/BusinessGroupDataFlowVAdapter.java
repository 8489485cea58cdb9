/*
 * Renders monthly business-group point records as list rows, each with a formatted month and two
 * point increments shown with a leading plus sign.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.BusinessGroupDataFlowBean;

import java.util.List;

public class BusinessGroupDataFlowVAdapter extends BaseQuickAdapter<BusinessGroupDataFlowBean.BodyBean.DataBean, BaseViewHolder> {
    public BusinessGroupDataFlowVAdapter(List<BusinessGroupDataFlowBean.BodyBean.DataBean> data) {
        super(R.layout.item_dataflow_businessgroup_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessGroupDataFlowBean.BodyBean.DataBean item) {
        // Add_Mon is split as yyyyMM, so "202403" shows as 2024年03月; a null value or one shorter
        // than six characters throws while binding.
        helper.setText(R.id.tv_time_month, item.Add_Mon.substring(0, 4) + "年" + item.Add_Mon.substring(4, 6) + "月");
        // The plus sign is prepended to whatever New_Jf prints as, so a negative value would show
        // as "+-5".
        helper.setText(R.id.tv_totalnum,"+"+item.New_Jf);
        helper.setText(R.id.tv_newtotalnum, "+" + item.Jf);

    }

}
