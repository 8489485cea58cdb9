/*
 * Lists the categories bound to a store as table rows holding the first, second and third level
 * category names. Taps on each row's delete view are routed to the item-child click listener, so
 * the host can tell which position's delete was tapped.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02StoreSettingBean;

import java.util.List;

public class UNI02CategoryTableAdapter extends BaseQuickAdapter<UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean, BaseViewHolder> {

    public UNI02CategoryTableAdapter(List<UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean> data) {
        super(R.layout.item_uni02_table_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean item) {
        TextView tv_yiji = helper.getView(R.id.tv_yiji);
        TextView tv_erji = helper.getView(R.id.tv_erji);
        TextView tv_sanji = helper.getView(R.id.tv_sanji);
        tv_yiji.setText(item.categoryName1);
        tv_erji.setText(item.categoryName2);
        tv_sanji.setText(item.categoryName3);
        // Only the delete view is registered as a clickable child; the three name cells report
        // nothing.
        helper.addOnClickListener(R.id.tv_shanchu);
    }
}
