/*
 * Lists shipping companies by name, reusing the search-history row layout and its single text
 * view.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02ShipCompanyBean;

import java.util.List;

public class ShipCompanyAdapter extends BaseQuickAdapter<UNI02ShipCompanyBean.BodyBean, BaseViewHolder> {
    public ShipCompanyAdapter(List<UNI02ShipCompanyBean.BodyBean> data) {
        super(R.layout.item_search_history_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02ShipCompanyBean.BodyBean item) {
        // No child click is registered on the text view, so a tap is reported only through the
        // row's own item click, if the host sets one.
        helper.setText(R.id.tv_searchhistory, item.shipName);
    }

}
