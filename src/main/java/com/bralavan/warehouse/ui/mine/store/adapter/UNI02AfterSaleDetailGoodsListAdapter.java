/*
 * Shows the goods of an after-sale detail's order: the image loaded through GlideEngine, the name,
 * the bought quantity and the price. The paid-price block and the spec line are hidden for every
 * row.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02AfterSaleDetailBean;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02AfterSaleDetailGoodsListAdapter extends BaseQuickAdapter<UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.OrdersGoodsVoListBean, BaseViewHolder> {
    public UNI02AfterSaleDetailGoodsListAdapter(List<UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_aftersale_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc, helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        // %d shows buyNum as a bare count with no x prefix, unlike the x%d used by the nested
        // after-sale list.
        helper.setText(R.id.tv_goods_num, String.format("%d", item.buyNum));
        // %s goes through String.valueOf, so a null price is shown as the text null.
        helper.setText(R.id.tv_price, String.format("%s", item.goodsPrice));
        helper.getView(R.id.ll_shifujia).setVisibility(View.GONE);
        helper.getView(R.id.tv_goods_sku).setVisibility(View.GONE);
    }
}
