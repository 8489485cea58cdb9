/*
 * Binds one goods line of an order detail to an item_uni02_order_detail row. The image is loaded
 * through GlideEngine into iv_goodshead, and the name, spec text, prices, amounts, quantity and
 * serial are written as text into their views. BaseQuickAdapter calls convert once for each bound
 * row, so all work is done per item and no state is shared between rows.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02OrderDetailBean;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02OrderDetailGoodsAdapter extends BaseQuickAdapter<UNI02OrderDetailBean.BodyBean.OrdersGoodsVoListBean, BaseViewHolder> {
    public UNI02OrderDetailGoodsAdapter( List<UNI02OrderDetailBean.BodyBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OrderDetailBean.BodyBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext,item.imageSrc, helper.getView(R.id.iv_goodshead));
        helper.setText(R.id.tv_goods_name,item.goodsName);
        helper.setText(R.id.tv_goods_sku,item.goodsFullSpecs);
        // String.format with "%s" turns a field of any type into text, and a null field shows as
        // the text null rather than throwing.
        helper.setText(R.id.tv_danjia,String.format("%s",item.goodsPrice));
        helper.setText(R.id.tv_shifujia,String.format("%s",item.goodsPayAmount));
        // The quantity gets an x prefix, so a buyNum of 3 shows as x3.
        helper.setText(R.id.tv_shuliang,String.format("x%s",item.buyNum));
        helper.setText(R.id.tv_hongv,String.format("%s",item.redNum));
        helper.setText(R.id.tv_lvv,String.format("%s",item.vNum));
        helper.setText(R.id.tv_gonghuojia,String.format("%s",item.supplyAmount));
        helper.setText(R.id.tv_shangjiabianhao,String.format("商家编号:%s",item.goodsSerial));

    }
}
