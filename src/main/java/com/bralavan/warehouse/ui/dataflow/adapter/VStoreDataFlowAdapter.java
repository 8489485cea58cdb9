/*
 * Binds each V-value record to one row of item_vstore_dataflow_adapter. It fills the row's image
 * and text from the record's fields and hides the order line when there is no order id.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.VStoreDataFlowBean;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

/**
 * One V-value record of the digital store: source picture and name, content, time, order number,
 * the V amount and its colour type (VType 1 green, 2 red, 3 yellow, as the screen's tabs).
 */
public class VStoreDataFlowAdapter extends BaseQuickAdapter<VStoreDataFlowBean.BodyBean.DataBean, BaseViewHolder> {
    /**
     * Index 0 is a placeholder, so a VType value indexes its label directly.
     */
    private static final String[] V_TYPES = {"", "绿V", "红V", "黄V"};

    public VStoreDataFlowAdapter(List<VStoreDataFlowBean.BodyBean.DataBean> data) {
        super(R.layout.item_vstore_dataflow_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VStoreDataFlowBean.BodyBean.DataBean item) {
        GlideUtils.setImageWithUrl(mContext, item.SourcePicURL, (ImageView) helper.getView(R.id.iv_source));
        helper.setText(R.id.tv_source_name, item.SourceName);
        helper.setText(R.id.tv_content, item.Content);
        helper.setText(R.id.tv_time, item.AddTime);
        // setGone shows the view when its flag is true, so the order line appears only for a
        // non-empty OrderId.
        helper.setGone(R.id.tv_order_id, !TextUtils.isEmpty(item.OrderId));
        helper.setText(R.id.tv_order_id, "订单号：" + item.OrderId);
        // A null amount shows +0. Otherwise stripTrailingZeros turns 10.00 into 1E+1 and
        // toPlainString turns that into 10, giving +10.
        helper.setText(R.id.tv_jifen, "+" + (item.JiFen == null ? "0" : item.JiFen.stripTrailingZeros().toPlainString()));
        int type = item.VType == null ? 0 : item.VType;
        // VType 2 gives 红V; null, 0 or anything past the array, such as 4, falls back to plain V.
        helper.setText(R.id.tv_vtype, type > 0 && type < V_TYPES.length ? V_TYPES[type] : "V");
    }
}
