/*
 * Fills each order row of the data-flow list. convert2 writes the product name and status, builds
 * two styled text blocks with SpanUtils, then chooses from the order status which action views
 * show. setRefundVisibility runs last and alone decides the refund button. The action ids are
 * registered as child clicks so the activity's item-child listener receives them.
 */
package com.bralavan.warehouse.ui.dataflow;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.DataFlowOrderListBean;
import com.bralavan.warehouse.utils.DateTimeUtil;

import java.util.List;

public class DataFlowSelectedAdapter extends BaseQuickAdapter<DataFlowOrderListBean, BaseViewHolder> {

    public DataFlowSelectedAdapter(List<DataFlowOrderListBean> items) {
        // Rows use item_data_selected_flow2, and the list passed in becomes the adapter's data.
        super(R.layout.item_data_selected_flow2, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataFlowOrderListBean item) {
        convert2(helper, item);
    }

    private void convert2(BaseViewHolder helper, DataFlowOrderListBean item) {
        helper.setText(R.id.tvOrderName, String.format("%s", item.getProductMixName()));
        helper.setText(R.id.tvOrderStatus, item.getOrderStatusTypeName());

        AppCompatTextView appCompatDateAndNo = (AppCompatTextView) helper.getView(R.id.tvOrderId);
        AppCompatTextView appCompatPriceAndStatus = (AppCompatTextView) helper.getView(R.id.tvOrderContent);
        SpanUtils.with(appCompatDateAndNo)
                .append(item.getOrderMixDate())
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s", item.getOrderMixId()))
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_gray))
                .create();

        String mPayStatusName = "";
        int mOrderStatus = item.getOrderStatusTypeId();
        // Status -1 or 1 gives an unpaid amount, status 5 a paid amount, and any other status
        // leaves this part empty.
        if (mOrderStatus != -1 && mOrderStatus != 1) {
            if (mOrderStatus == 5) {
                mPayStatusName = String.format("（已付￥%s）", item.getPayPrice());
            }
        } else {
            mPayStatusName = String.format("（未付￥%s）", item.getPayPrice());
        }
        // Builds four styled lines: total price, total V, pay status, and the buy count prefixed
        // with ×. A blank line appears before the count because the status part ends with a
        // newline and the count part starts with one.
        SpanUtils.with(appCompatPriceAndStatus)
                .append(String.format("￥%s", item.getTotalPrice()))
                .setFontSize(14, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%sV", item.getTotalV()))
                .setFontSize(13, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%s\n", mPayStatusName))
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_black))
                .append(String.format("\n×%s", item.getBuyNum()))
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_gray))
                .create();

        //状态为1时显示删除和支付按钮，其他状态隐藏
        if (item.getOrderStatusTypeId() != 1) {
            // Every view is set on each bind because holders are reused. setGone(true) shows a
            // view, and the refund settings here are overwritten by setRefundVisibility.
            helper.setGone(R.id.tvOrderRefund, false);
            helper.setGone(R.id.lineDelete, false);
            helper.setGone(R.id.ivDelete, false);
            helper.setGone(R.id.tvOrderPay, false);
        } else {
            helper.setGone(R.id.lineDelete, true);
            helper.setGone(R.id.ivDelete, true);
            helper.setGone(R.id.tvOrderPay, true);
            helper.setGone(R.id.tvOrderRefund, false);
        }
        //是否显示申请退款
        setRefundVisibility(helper, item);

        // Registering these ids sends their clicks to the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tvOrderPay);
        helper.addOnClickListener(R.id.ivDelete);
        helper.addOnClickListener(R.id.tvOrderRefund);
    }

    //是否显示申请退款
    private void setRefundVisibility(BaseViewHolder helper, DataFlowOrderListBean item) {
        //是否是已支付状态
        boolean voFlag = item.getOrderStatusTypeId() == 5;
        //订单号中不含A、F、P
        boolean jwFlag = !item.getOrderMixId().contains("A") && !item.getOrderMixId().contains("F")
                && !item.getOrderMixId().contains("P");
        //订单日期是否在冷却期内
        boolean isCooling = DateTimeUtil.isCooling(item.getOrderMixDate());
        // The refund button shows only when the status is 5, the order id has none of A, F or P,
        // and DateTimeUtil.isCooling accepts the order date.
        helper.setGone(R.id.tvOrderRefund, voFlag && jwFlag && isCooling);
    }
}
