/*
 * Renders one after-sale refund request per row: buyer, state text, time, refund amount and a
 * nested list of the request's goods. The refund type, seller state and goods state decide which
 * of the two action cards appear and how they are labelled. Taps on both cards and on the chat
 * icon go to the adapter's item-child click listener, where the host acts on them.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.bean.UNI02AfterSaleBean;

import java.util.List;

public class UNI02AfterSale0rderListAdapter extends BaseQuickAdapter<UNI02AfterSaleBean.BodyBean, BaseViewHolder> {


    public UNI02AfterSale0rderListAdapter(List<UNI02AfterSaleBean.BodyBean> data) {
        super(R.layout.item_uni02_shouhou_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02AfterSaleBean.BodyBean item) {
        helper.setText(R.id.tv_buyername, item.memberName);
        helper.addOnClickListener(R.id.iv_talk);
        helper.setText(R.id.tv_zhuantai, item.currentStateText);
        helper.setText(R.id.tv_tuikuanshijian, item.addTime);
        helper.setText(R.id.tv_money, item.refundAmount + "");
        // The refund time row is hidden on every bind, even though its text view is filled above.
        helper.getView(R.id.ll_tuikuanshijian).setVisibility(View.GONE);
        // refundType 1 shows both cards only while sellerState is 1. Any other type also shows a
        // lone right card with the confirm-receipt label when goodsState is 2; for example, type 2
        // with sellerState 0 and goodsState 2 hides the left card. Each branch sets both cards'
        // visibility because a recycled row keeps whatever the previous item left.
        if (item.refundType == 1) {
            if (item.sellerState == 1) {
                helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.cd_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_left, "拒绝退款");
                helper.setText(R.id.tv_right, "同意退款");
            } else {
                helper.getView(R.id.cd_left).setVisibility(View.GONE);
                helper.getView(R.id.cd_right).setVisibility(View.GONE);
            }
        } else {
            if (item.sellerState == 1) {
                helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.cd_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_left, "拒绝退款");
                helper.setText(R.id.tv_right, "同意退款");
            } else if (item.goodsState == 2){
                helper.getView(R.id.cd_left).setVisibility(View.GONE);
                helper.getView(R.id.cd_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_right, "确认收货");
            }else {
                helper.getView(R.id.cd_left).setVisibility(View.GONE);
                helper.getView(R.id.cd_right).setVisibility(View.GONE);
            }

        }
        helper.addOnClickListener(R.id.cd_left);
        helper.addOnClickListener(R.id.cd_right);
        // A new layout manager and a new UNI02AfterSaleOrderListAdapter02 are created on every
        // bind, so the nested list always shows this item's goods even in a recycled row.
        RecyclerView recyclerView = helper.getView(R.id.rv_shouhougoods);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.context));
        recyclerView.setAdapter(new UNI02AfterSaleOrderListAdapter02(item.ordersGoodsVoList));
    }

}
