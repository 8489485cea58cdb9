/*
 * Binds one row per revenue detail item, showing its name, total, discount, rate and income.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MyRetailRevenueDetailBean;

import java.util.List;

public class RetailRevenueDetailAdapter extends BaseQuickAdapter<MyRetailRevenueDetailBean.BodyBean.DataBean.DetailItemsBean, BaseViewHolder> {

    public RetailRevenueDetailAdapter(List<MyRetailRevenueDetailBean.BodyBean.DataBean.DetailItemsBean> data) {
        super(R.layout.item_retail_detail_adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyRetailRevenueDetailBean.BodyBean.DataBean.DetailItemsBean item) {
        helper.setText(R.id.tv_title, item.DataName);
        // A null TotalData shows as 0.0; Discount and Rate are passed through unchanged, and
        // Income goes through concatenation, so a null Income shows as null.
        helper.setText(R.id.tv_vnum, item.TotalData == null ? "0.0" : item.TotalData );
        helper.setText(R.id.tv_zhekou, item.Discount);
        helper.setText(R.id.tv_zhuanhuan, item.Rate);
        helper.setText(R.id.tv_jine, item.Income + "");

    }
}
