/*
 * Binds one goods line inside an order list row, filling in the image, name, price, quantity and
 * the redNum value. It switches the tv_hongv background and the tv_goods_is_share visibility by
 * whether the goods carry a shareUserid.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02OrderBean;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02OrderListAdapter02 extends BaseQuickAdapter<UNI02OrderBean.BodyBean.OrdersGoodsVoListBean, BaseViewHolder> {

    public UNI02OrderListAdapter02( List<UNI02OrderBean.BodyBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_order_adapter02, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OrderBean.BodyBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext,item.imageSrc,helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_goods_name,item.goodsName);
        helper.setText(R.id.tv_money,String.format("%s",item.goodsPrice));
        helper.setText(R.id.tv_goods_num,String.format("x%s",item.buyNum));
        // A redNum of 12 shows as 12V.
        helper.setText(R.id.tv_hongv,String.format("%sV",item.redNum));
        // With no shareUserid the red background is used and tv_goods_is_share is hidden, because
        // setGone with false hides the view. With any shareUserid the gray background is used and
        // the marker is shown. Both branches set both values, since recycled rows would otherwise
        // keep the previous item's look.
        if (item.shareUserid == null){
            helper.setBackgroundRes(R.id.tv_hongv,R.mipmap.uni02_img_hongv);
            helper.setGone(R.id.tv_goods_is_share,false);
        }else {
            helper.setBackgroundRes(R.id.tv_hongv,R.mipmap.ic_v_gray);
            helper.setGone(R.id.tv_goods_is_share,true);
        }
    }
}
