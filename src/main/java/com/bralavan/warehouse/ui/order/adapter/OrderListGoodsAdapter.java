/*
 * Binds one goods line of an order, taken from OrderListResponse's nested goods entity, into an
 * item_order_list_goods row. BaseQuickAdapter calls convert for each row it shows, and convert
 * fills the V value, refund mark, name, second-hand label, specs, price, quantity and thumbnail.
 * OrderItemConfig and OrderGoodsItemLis pair a per-row button label with a click callback on an
 * OrderListBean item.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderListBean;
import com.bralavan.warehouse.bean.OrderListResponse;
import com.bralavan.warehouse.utils.NumberUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity, com.chad.library.adapter.base.BaseViewHolder> {
    ArrayList<OrderItemConfig> orderItemConfig;

    /**
     * Both constructors inflate item_order_list_goods whatever layoutResId is passed. Only this
     * one stores the button config, so the field stays null with the other constructor.
     */
    public OrderListGoodsAdapter(int layoutResId, List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> data, ArrayList<OrderItemConfig> orderItemConfig) {
        super(R.layout.item_order_list_goods, data);
        this.orderItemConfig = orderItemConfig;
    }

    public OrderListGoodsAdapter(int layoutResId, List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> data) {
        super(R.layout.item_order_list_goods, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity item) {

        helper.getAdapterPosition();

        //v值
        helper.getView(R.id.layout_v).setVisibility(View.VISIBLE);
        // layout_v is made visible on every bind, and vnum is shown with a V suffix, so 12 gives
        // 12V.
        helper.setText(R.id.tv_v_num, item.vnum + "V");
        //是否退货
        helper.setGone(R.id.tvRefundSuccess, item.refundGoodsType == 0);
        //商品信息描述
        helper.setText(R.id.tv_goods_name, item.goodsName).setGone(R.id.tv_second_label, item.secondHand);
        // Specs are shown with the 规格： prefix removed, so 规格：红色 becomes 红色. Empty or null specs
        // leave the subtitle view as it was.
        if (!TextUtils.isEmpty(item.goodsFullSpecs)) {
            helper.setText(R.id.tv_goods_sub_title, item.goodsFullSpecs.replace("规格：", ""));
        }

        // Price is ¥ followed by NumberUtils.getTwoNumStr2 of goodsPrice, and quantity gets an x
        // prefix, so buyNum 3 shows x3.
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
