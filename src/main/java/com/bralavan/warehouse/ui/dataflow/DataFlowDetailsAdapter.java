/*
 * Shows each item of the bundle as one item_data_flow_group row with its name, sale price as a ￥
 * amount, sale PV with a V suffix, and quantity.
 */
package com.bralavan.warehouse.ui.dataflow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ShoppingCartBean;

import java.util.List;

public class DataFlowDetailsAdapter extends BaseQuickAdapter<ShoppingCartBean.ProductMixDetailModelsDTO, BaseViewHolder> {
    public DataFlowDetailsAdapter(List<ShoppingCartBean.ProductMixDetailModelsDTO> data) {
        super(R.layout.item_data_flow_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.ProductMixDetailModelsDTO item) {
        // Called for each data item as its row is bound; every value is formatted with %s, so
        // numbers appear in their toString form.
        helper.setText(R.id.tvContent, item.getProductName());
        helper.setText(R.id.tvMoney, String.format("￥%s", item.getSalePrice()));
        helper.setText(R.id.tvV, String.format("%sV", item.getSalePV()));
        helper.setText(R.id.tvNum, String.format("数量：%s", item.getBuyNum()));
    }
}
