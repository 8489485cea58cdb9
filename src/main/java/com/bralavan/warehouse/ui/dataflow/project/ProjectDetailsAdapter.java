/*
 * Single-layout list adapter that draws each ProjectShoppingCartBean as an item_data_flow_group
 * row showing name, price with a ￥ prefix, PV with a V suffix and a quantity.
 */
package com.bralavan.warehouse.ui.dataflow.project;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ProjectShoppingCartBean;

import java.util.List;

public class ProjectDetailsAdapter extends BaseQuickAdapter<ProjectShoppingCartBean, BaseViewHolder> {


    public ProjectDetailsAdapter(List<ProjectShoppingCartBean> data) {

        super(R.layout.item_data_flow_group,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectShoppingCartBean item) {
        helper.setText(R.id.tvContent,item.getProjectName());
        helper.setText(R.id.tvPrice, String.format("￥%s",item.getTotalPrice()));
        helper.setText(R.id.tvV,String.format("%sV",item.getTotalPv()));
        // Quantity is always printed as 1, matching the footer count set in
        // ProjectDetailsActivity; e.g. price 99 and pv 10 show ￥99 and 10V.
        helper.setText(R.id.tvNum,String.format("数量：%s",1));
    }


}
