/*
 * Binds the goods lines of an order detail: optional V value, refund marker, name, second-hand
 * label, specs, price, quantity and image. An optional list of OrderItemConfig, indexed by adapter
 * position, can add a labelled action button to a row. Clicking that button hands the goods entry
 * to the config's callback. Tapping anywhere else on the row opens WebActivity for the goods'
 * commonId.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderDetailOuterBean;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.BigDecimalUtils;
import com.bralavan.warehouse.utils.NumberUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity, BaseViewHolder> {
    /**
     * Null when the adapter is built with the two-argument constructor, in which case no row gets
     * an action button from here.
     */
    ArrayList<OrderItemConfig> orderItemConfig;

    public OrderDetailGoodsAdapter(int layout, @Nullable List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> data,
                                   ArrayList<OrderItemConfig> orderItemConfig) {
        super(R.layout.item_order_list_goods, data);
        this.orderItemConfig = orderItemConfig;
    }
    public OrderDetailGoodsAdapter(int layout, @Nullable List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> data) {
        super(R.layout.item_order_list_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
        int adapterPosition = helper.getAdapterPosition();
        // A non-zero vNum is shown per unit, divided by buyNum at scale 2, so vNum 10 with buyNum
        // 4 gives 2.50 before formatting and a "V" suffix.
        if (item.vNum != 0) {
            helper.getView(R.id.layout_v).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_v_num,
                    String.format("%sV", NumberUtils.getTwoNumStr2(BigDecimalUtils.div(item.vNum, item.buyNum, 2))));
        } else {
            helper.getView(R.id.layout_v).setVisibility(View.GONE);
        }

        //判断是否为退货商品
        helper.setGone(R.id.tvRefundSuccess, item.refundGoodsType == 0 ? true : false);
        //商品名称
        helper.setText(R.id.tv_goods_name, item.goodsName)
                .setGone(R.id.tv_second_label, item.secondHand);
        // The "规格：" prefix is stripped from the specs text; when specs are empty, the subtitle is
        // not set here.
        if (!TextUtils.isEmpty(item.goodsFullSpecs)) {
            helper.setText(R.id.tv_goods_sub_title, item.goodsFullSpecs.replace("规格：", ""));
        }
        helper.setText(R.id.tv_goods_price, "¥" + NumberUtils.getTwoNumStr2(item.goodsPrice));
        helper.setText(R.id.tv_goods_num, "x" + item.buyNum);
        GlideUtils.setImageWithUrl(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv));

        TextView tv = (TextView) helper.getView(R.id.tv_event);
        // The button is configured only when a config exists for this position. Past the end of
        // the list, or without any configs, tv_event's visibility is not touched here.
        if (orderItemConfig != null && orderItemConfig.size() != 0 && adapterPosition < orderItemConfig.size()) {
            OrderItemConfig orderItemConfig1 = orderItemConfig.get(adapterPosition);
            if (orderItemConfig1 != null && !TextUtils.isEmpty(orderItemConfig1.buttonStr)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(orderItemConfig1.buttonStr);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A config without a callback shows its label but ignores taps.
                        if (orderItemConfig1.orderGoodsItemLis != null) {
                            orderItemConfig1.orderGoodsItemLis.click(item);
                        }
                    }
                });
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startCommonIdThis(mContext, item.commonId);
            }
        });
    }

    /**
     * Label and callback for one row's action button, matched to rows by position in
     * orderItemConfig; an empty buttonStr hides the button.
     */
    public static class OrderItemConfig {
        public String buttonStr;
        public OrderGoodsItemLis orderGoodsItemLis;
    }

    public interface OrderGoodsItemLis {
        void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item);
    }

}
