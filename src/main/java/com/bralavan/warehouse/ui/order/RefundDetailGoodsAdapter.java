/*
 * Provides a list adapter over strings that picks one of two row layouts through its constructor.
 * convert binds nothing, so each row shows only what its layout contains. The file also declares a
 * goods-item click callback and a holder pairing a button label with that callback.
 */
package com.bralavan.warehouse.ui.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderListBean;

import java.util.List;

public class RefundDetailGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The two-argument constructor uses the rufund2 row layout, and the one-argument constructor
     * uses rufund1.
     */
    public RefundDetailGoodsAdapter(List<String> data, boolean multy) {
        super(R.layout.item_order_list_goods_rufund2, data);

    }

    public RefundDetailGoodsAdapter(List<String> data) {
        super(R.layout.item_order_list_goods_rufund1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }


    public interface OrderGoodsItemLis {
        void click(OrderListBean.ListBean.ItemListBean itemListBean);
    }




    public static class OrderItemConfig {
        public String buttonStr;
        public OrderGoodsItemLis orderGoodsItemLis;

    }
}
