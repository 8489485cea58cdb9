/*
 * Shows a list of UNI02JingYingLeiMuBean.BodyBean items as one row each, with only the item's
 * category name put into the row's text view; taps are delivered through the base adapter's item
 * click listener that the owner sets.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02JingYingLeiMuBean;

import java.util.List;

public class UNI02JingYingLeiMuAdapter extends BaseQuickAdapter<UNI02JingYingLeiMuBean.BodyBean, BaseViewHolder> {
    private Context mContext;

    public UNI02JingYingLeiMuAdapter(List<UNI02JingYingLeiMuBean.BodyBean> data, Context mContext) {
        super(R.layout.item_uni02_jingyingleimu_adapter, data);
        this.mContext = mContext;
    }

    /**
     * Adds nothing beyond calling the base method.
     */
    @Override
    public void setNewData(List<UNI02JingYingLeiMuBean.BodyBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02JingYingLeiMuBean.BodyBean item) {
        TextView tvJingyingleimu = helper.getView(R.id.tv_jingyingleimu);
        tvJingyingleimu.setText(item.getCategoryName());
    }
}
