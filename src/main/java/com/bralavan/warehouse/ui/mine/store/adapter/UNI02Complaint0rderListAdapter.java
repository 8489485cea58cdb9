/*
 * Renders one complaint per row: the accused party, state name, goods image, name and quantity,
 * and the complaint number, subject and time. The chat icon and spec view are always hidden, and
 * the numeric complaint state decides whether the left action card is shown. Taps on the left and
 * right cards go to the adapter's item-child click listener.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02ComplaintBean;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02Complaint0rderListAdapter extends BaseQuickAdapter<UNI02ComplaintBean.BodyBean, BaseViewHolder> {

    public UNI02Complaint0rderListAdapter(List<UNI02ComplaintBean.BodyBean> data) {
        super(R.layout.item_uni02_complaint_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02ComplaintBean.BodyBean item) {
        helper.setText(R.id.tv_buyername, item.accusedName);
        helper.getView(R.id.iv_talk).setVisibility(View.GONE);
        helper.setText(R.id.tv_zhuantai, item.complainStateName);
        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc, helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.tv_goods_num, String.format("x%d", item.buyNum));
        helper.getView(R.id.tv_goods_sku).setVisibility(View.GONE);
        helper.setText(R.id.tv_tousubianhao, String.format("%d", item.commonId));
        helper.setText(R.id.tv_tousuzhuti, item.accuserContent);
        helper.setText(R.id.tv_tousushijian, item.accuserTime);
        // State 20 shows the left card with the appeal label, and states 30 and 40 share the
        // start-dialogue label. Any other state hides the card; for example, state 10 leaves no
        // left action.
        if (item.complainState == 20) {
            helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_left, "申诉");
        } else if (item.complainState == 30 || item.complainState == 40) {
            helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_left, "发起对话");
        } else {
            helper.getView(R.id.cd_left).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.cd_left);
        helper.addOnClickListener(R.id.cd_right);

    }
}
