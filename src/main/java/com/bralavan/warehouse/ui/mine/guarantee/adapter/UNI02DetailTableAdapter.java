/*
 * Fills a three-column table row with the first, second and third-level category names of each
 * category bound to a store. The caller passes the category list and a Context when it builds the
 * adapter.
 */
package com.bralavan.warehouse.ui.mine.guarantee.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02SettleinBean;

import java.util.List;

public class UNI02DetailTableAdapter extends BaseQuickAdapter<UNI02SettleinBean.BodyBean.DataBean.StoreBindCategoryListBean, BaseViewHolder> {
    private Context mContext;

    public UNI02DetailTableAdapter(List<UNI02SettleinBean.BodyBean.DataBean.StoreBindCategoryListBean> data, Context context) {
        super(R.layout.item_uni02_detailtable_adapter, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02SettleinBean.BodyBean.DataBean.StoreBindCategoryListBean item) {

        TextView tvYiji= helper.getView(R.id.tv_yiji);
        TextView tvErji= helper.getView(R.id.tv_erji);
        TextView tvSanji= helper.getView(R.id.tv_sanji);

        // Each level is set straight from the bean, so a null name shows as an empty cell.
        tvYiji.setText(item.categoryName1);
        tvErji.setText(item.categoryName2);
        tvSanji.setText(item.categoryName3);
    }
}
