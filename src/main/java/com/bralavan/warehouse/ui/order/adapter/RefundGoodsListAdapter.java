/*
 * Binds one goods line of a batch refund order into an item_refund_list row, with name, base
 * price, specs, quantity and a rounded thumbnail. A SwitchView marks whether the line is picked.
 * Clicks on it reach the host as child clicks, and each bind redraws the switch from the item's
 * isSelect flag.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderBatchRefundBean;
import com.bralavan.warehouse.utils.DataConvertUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class RefundGoodsListAdapter extends BaseQuickAdapter<OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX, BaseViewHolder> {


    public RefundGoodsListAdapter(List<OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX> data) {
        super(R.layout.item_refund_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX item) {

        helper.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_goods_price, "¥" + DataConvertUtils.getTwoNumStr2(item.basePrice))
                .setText(R.id.tv_goods_state, item.goodsFullSpecs)
                .setText(R.id.tv_goods_buyNum, "X" + item.buyNum);

        // Lines flagged isNoSelect get no switch at all. Other lines show it in the state held by
        // isSelect, so the choice survives view recycling as long as the host keeps that flag up
        // to date.
        if (item.isNoSelect) {
            helper.setGone(R.id.sv, false);
        } else {
            helper.setGone(R.id.sv, true);
            SwitchView sv = helper.getView(R.id.sv);
            sv.initState(item.isSelect);

            try {
                helper.addOnClickListener(R.id.sv);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        GlideUtils.setImageRadius(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv));
    }


}
