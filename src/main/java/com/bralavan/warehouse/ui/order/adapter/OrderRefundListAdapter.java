/*
 * Binds one after-sales refund record from OrderReundListBean into an item_jishou_order_list row.
 * Each convert call sets the store name and builds a fresh nested goods list from the record's
 * orderItems, backed by OrderRefundListGoodsAdapter. It then shows the item count and refund
 * amount, and fixes the state and the only visible button to 售后中. The whole bind runs inside one
 * try block.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderReundListBean;
import com.bralavan.warehouse.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundListAdapter extends BaseQuickAdapter<OrderReundListBean.ContentBean, BaseViewHolder> {
    public OrderRefundListAdapter(int layoutResId, List<OrderReundListBean.ContentBean> data) {
        super(R.layout.item_jishou_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReundListBean.ContentBean item) {
        // Any exception while binding is printed, and the views after it are not set.
        try {
            helper.setText(R.id.tv_store_name, item.storeName);
            TextView tvOrderState = helper.getView(R.id.tv_state);

            LinearLayout bottom = helper.getView(R.id.ll_bottom);

            LinearLayout layoutLeft = helper.getView(R.id.ll_bottom_left);
            LinearLayout layoutCenter = helper.getView(R.id.ll_bottom_center);
            LinearLayout layoutRight = helper.getView(R.id.ll_bottom_right);

            TextView tv_Left = helper.getView(R.id.tv_left);
            TextView tv_left_center = helper.getView(R.id.tv_left_center);
            TextView tv_right = helper.getView(R.id.tv_right);

            // Copying orderItems into a new list turns a null list into an empty one. The nested
            // adapter and the count below then always get a list, and a null list shows 共0件商品.
            List<OrderReundListBean.ContentBean.OrderItemsBean> dataList = new ArrayList<>();

            if (item.orderItems != null) {
                dataList.addAll(item.orderItems);
            }
            // A new layout manager and goods adapter are set on each bind, replacing whatever a
            // recycled row held. The nested adapter is given a null button config.
            RecyclerView recyclerViewGoods = helper.getView(R.id.recycler_goods);
            recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
            OrderRefundListGoodsAdapter orderGoodsAdapter = new OrderRefundListGoodsAdapter(R.layout.item_order_list_goods, dataList, null);
            orderGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });

            recyclerViewGoods.setAdapter(orderGoodsAdapter);

            // The count is the number of goods lines, not the sum of quantities: two lines bought
            // three times each show 共2件商品.
            helper.setText(R.id.tv_amount_goods, "共" + dataList.size() + "件商品");

            // The refund amount goes through NumberUtils.getTwoNumStr2 and, unlike the goods rows,
            // gets no currency sign.
            helper.setText(R.id.tv_goods_price, NumberUtils.getTwoNumStr2(item.refundAmount));


            // Every record is shown as in progress. The left and centre buttons are hidden, and
            // only the right one shows, with a grey outline and grey text.
            tvOrderState.setText("售后中");
            layoutLeft.setVisibility(View.GONE);
            layoutCenter.setVisibility(View.GONE);
            layoutRight.setVisibility(View.VISIBLE);

            layoutRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            tv_right.setTextColor(mContext.getResources().getColor(R.color.tv_grey));
            tv_right.setText("售后中");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
