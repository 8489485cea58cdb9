/*
 * Renders one order in the order list. The row shows the store name and status text, an action
 * button whose label and visibility depend on the numeric order state, and the totals. It also has
 * a chat button and a nested list of the order's goods. The nested RecyclerView gets a fresh
 * UNI02OrderListAdapter02 on every bind, so a recycled row always shows the goods of the item now
 * bound. Clicks on tv_operating are reported through the adapter's child-click listener, which the
 * hosting screen sets.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.bean.UNI02OrderBean;
import com.bralavan.warehouse.ui.im.IMHelper;

import java.util.List;

/**
 * 我的订单
 */
public class UNI02OrderListAdapter extends BaseQuickAdapter<UNI02OrderBean.BodyBean, BaseViewHolder> {
    public UNI02OrderListAdapter(List<UNI02OrderBean.BodyBean> data) {
        super(R.layout.item_uni02_order_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OrderBean.BodyBean item) {
        helper.setText(R.id.tv_store_name,item.storeName);
        helper.setText(R.id.tv_status,item.ordersStateName);
        // The click is registered for every state, but a view hidden by the GONE branch cannot be
        // tapped, so the listener only fires for states 20 and 30.
        helper.addOnClickListener(R.id.tv_operating);
        // State 20 shows the ship label and state 30 shows the view-logistics label. Any other
        // state, for example 10, hides the button.
        if(item.ordersState==20){
            helper.getView(R.id.tv_operating).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_operating,"发货");
        }else  if(item.ordersState==30){
            helper.getView(R.id.tv_operating).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_operating,"查看物流");
        }else{
            helper.getView(R.id.tv_operating).setVisibility(View.GONE);
        }
        // A buyNumSum of 5 reads 共5件.
        helper.setText(R.id.tv_num,"共"+item.buyNumSum+"件");
        helper.setText(R.id.tv_money,""+item.ordersAmount);
        helper.getView(R.id.iv_talk).setOnClickListener(v -> {
            // memberId is joined with an empty string so it is passed as text to IMHelper, which
            // opens a conversation with that member.
            IMHelper.getInstance().startConversiontion(item.memberId+"",item.memberName);
        });
        RecyclerView rvItemOrder02 = helper.getView(R.id.rv_item_order02);
        UNI02OrderListAdapter02 uni02OrderListAdapter02 = new UNI02OrderListAdapter02(item.ordersGoodsVoList);
        rvItemOrder02.setLayoutManager(new LinearLayoutManager(BaseApplication.context));
        rvItemOrder02.setAdapter(uni02OrderListAdapter02);
    }
}
