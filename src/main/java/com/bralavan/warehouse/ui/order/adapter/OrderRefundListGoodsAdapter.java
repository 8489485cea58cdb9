/*
 * Binds one goods line of a refund record, an OrderReundListBean order item, into the
 * item_order_list_goods row that OrderRefundListAdapter uses for its nested list. convert fills
 * the V value, name, specs, price, quantity and thumbnail from the item. OrderItemConfig and
 * OrderGoodsItemLis describe a per-row button label and its click callback.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderListBean;
import com.bralavan.warehouse.bean.OrderReundListBean;
import com.bralavan.warehouse.utils.NumberUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundListGoodsAdapter extends BaseQuickAdapter<OrderReundListBean.ContentBean.OrderItemsBean, com.chad.library.adapter.base.BaseViewHolder> {

    ArrayList<OrderItemConfig> orderItemConfig;

    /**
     * Both constructors inflate item_order_list_goods whatever layoutResId is passed. Only this
     * one stores the button config, and OrderRefundListAdapter passes null for it.
     */
    public OrderRefundListGoodsAdapter(int layoutResId, List<OrderReundListBean.ContentBean.OrderItemsBean> data, ArrayList<OrderItemConfig> orderItemConfig) {
        super(R.layout.item_order_list_goods, data);
        this.orderItemConfig = orderItemConfig;
    }

    public OrderRefundListGoodsAdapter(int layoutResId, List<OrderReundListBean.ContentBean.OrderItemsBean> data) {
        super(R.layout.item_order_list_goods, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderReundListBean.ContentBean.OrderItemsBean item) {

        helper.getAdapterPosition();

        helper.setText(R.id.tv_v_num, item.vnum + "V");
        //商品信息描述
        helper.setText(R.id.tv_goods_name, item.goodsName);
        // specs is shown as given, with no prefix stripped. Unlike the order goods adapter, this
        // one does not touch the layout_v, refund-mark or second-hand views.
        helper.setText(R.id.tv_goods_sub_title, item.specs);
        // Price is ¥ followed by NumberUtils.getTwoNumStr2 of goodsPrice, and buyNum 2 shows x2.
        helper.setText(R.id.tv_goods_price, "¥" + NumberUtils.getTwoNumStr2(item.goodsPrice));
        helper.setText(R.id.tv_goods_num, "x" + item.buyNum);
        GlideUtils.setImageWithUrl(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv));

    }

    public static class OrderItemConfig {
        public String buttonStr;
        public OrderGoodsItemLis orderGoodsItemLis;
    }

    public interface OrderGoodsItemLis {
        void click(OrderListBean.ListBean.ItemListBean item);

    }
}
