/*
 * Binds pickup-management entries, each as a text label plus an image whose background comes from
 * the item's drawable resource id.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ShopInnerBean;

import java.util.List;

/**
 * 提货管理
 */

public class TakeOutManageAdapter extends BaseQuickAdapter<ShopInnerBean, BaseViewHolder> {

    public TakeOutManageAdapter(List<ShopInnerBean> data) {
        super(R.layout.item_take_out_manage, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ShopInnerBean item) {
        // picSrc goes straight to setBackgroundRes, so it must be a valid drawable resource id;
        // the calls chain because each setter returns the holder.
        helper.setText(R.id.tvText, item.name)
                .setBackgroundRes(R.id.ivImage, item.picSrc);

    }
}
