/*
 * Binds each goods line nested inside an after-sale request row: the image through GlideEngine,
 * the name and an x-prefixed quantity, with the spec view hidden. UNI02AfterSale0rderListAdapter
 * creates one of these for each parent row it binds.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02AfterSaleBean;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02AfterSaleOrderListAdapter02 extends BaseQuickAdapter<UNI02AfterSaleBean.BodyBean.OrdersGoodsVoListBean, BaseViewHolder> {

    public UNI02AfterSaleOrderListAdapter02(List<UNI02AfterSaleBean.BodyBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_shouhou_fragment02, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02AfterSaleBean.BodyBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc, helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        // With buyNum 3 the text reads x3.
        helper.setText(R.id.tv_goods_num, String.format("x%d", item.buyNum));
        // Hidden on every bind, so no row in this list ever shows a spec.
        helper.getView(R.id.tv_goods_sku).setVisibility(View.GONE);
    }
}
