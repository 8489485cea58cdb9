/*
 * Shows one row per chosen category path, putting the three level names of a UNI02TypeCallBackBean
 * into three text columns.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02TypeCallBackBean;

import java.util.List;

public class UNI02TableAdapter extends BaseQuickAdapter<UNI02TypeCallBackBean, BaseViewHolder> {
    private Context mContext;

    public UNI02TableAdapter(List<UNI02TypeCallBackBean> data, Context mContext) {
        super(R.layout.item_uni02_table_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02TypeCallBackBean item) {
        TextView tvYiji = helper.getView(R.id.tv_yiji);
        TextView tvErji = helper.getView(R.id.tv_erji);
        TextView tvSanji = helper.getView(R.id.tv_sanji);
        tvYiji.setText(item.categoryName1);
        tvErji.setText(item.categoryName2);
        tvSanji.setText(item.categoryName3);
        // Registers tv_shanchu as a child click target, so the owner's item-child click listener
        // receives taps on it with the row position, separately from a tap on the whole row.
        helper.addOnClickListener(R.id.tv_shanchu);
    }
}
