/*
 * Renders each project order as a list row: it fills text views from a `ProjectOrderBean`, sets
 * which action buttons show and registers their taps. The library calls `convert` once per bound
 * row. `convert` first sets button visibility from the status id. It then always calls
 * `setRefundVisibility`, which makes the final decision for the refund button from the status, the
 * order id letters and the creation time. Taps on the pay, delete and refund views go to the
 * adapter's item child click listener.
 */
package com.bralavan.warehouse.ui.dataflow.project;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ProjectOrderBean;
import com.bralavan.warehouse.utils.DateTimeUtil;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

public class ProjectSelectedAdapter extends BaseQuickAdapter<ProjectOrderBean, BaseViewHolder> {

    /**
     * Each row is inflated from `item_project_selected`, and the given list becomes the adapter's
     * data.
     */
    public ProjectSelectedAdapter(List<ProjectOrderBean> data) {
        super(R.layout.item_project_selected, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectOrderBean item) {
        helper.setText(R.id.tvOrderName, String.format("%s", item.getProjectName()));
        helper.setText(R.id.tvOrderStatus, item.getOrderStatusTypeName());
        AppCompatTextView tvOrderId = helper.getView(R.id.tvOrderId);
        AppCompatTextView tvOrderContent = helper.getView(R.id.tvOrderContent);

        // Builds one styled line in a single view: the creation time in black, then two tabs and
        // the order number label in gray.
        SpanUtils.with(tvOrderId)
                .append(item.getCreatedOn())
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s", item.getOrderId()))
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // Holds the status type id, which selects the button layout below.
        int orderId = item.getOrderStatusTypeId();
        String refund = String.format("（已付￥%s）", item.getPayPrice());

        // Three styled parts: the total price at 14 (the true flag means dp), a line with the paid
        // amount at 12 in black, and a fixed "×1" in gray, so every row shows a quantity of 1.
        SpanUtils.with(tvOrderContent)
                .append(String.format("￥%s", item.getTotalPrice()))
                .setFontSize(14, true)
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%s\n", refund))
                .setFontSize(12, true).setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\n×%s", 1))
                .setFontSize(12, true)
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();

        // 是否显示删除与支付按钮
        if (orderId == 1) {
            // With this library `setGone(id, true)` makes the view visible and `false` makes it
            // GONE, so status 1 shows the divider, the delete icon and the pay button.
            helper.setGone(R.id.lineDelete, true);
            helper.setGone(R.id.ivDelete, true);
            helper.setGone(R.id.tvOrderPay, true);
            helper.setGone(R.id.tvOrderRefund, false);

        } else {
            helper.setGone(R.id.tvOrderRefund, false);
            helper.setGone(R.id.lineDelete, false);
            helper.setGone(R.id.ivDelete, false);
            helper.setGone(R.id.tvOrderPay, false);
        }
        // Runs after both branches, so the refund button's final visibility always comes from this
        // call.
        setRefundVisibility(helper, item);

        // Only registered ids reach the item child click listener, and they are registered whether
        // or not the view is showing.
        helper.addOnClickListener(R.id.tvOrderPay);
        helper.addOnClickListener(R.id.ivDelete);
        helper.addOnClickListener(R.id.tvOrderRefund);
    }

    /**
     * 设置退款按钮是否可见
     *
     */
    private void setRefundVisibility(BaseViewHolder helper, ProjectOrderBean item) {
        // 订单状态是否为 5
        boolean statusOk = item.getOrderStatusTypeId() == 5;
        // 订单号不含 A、F、P
        boolean qiFanOrder = !item.getOrderId().contains("A") && !item.getOrderId().contains("F") &&
                !item.getOrderId().contains("P");
        // 按下单时间判断是否处于冷静期
        boolean isRefundCooling = DateTimeUtil.isCooling(item.getCreatedOn());

        // The button shows only when all three checks pass. For example, status 5, order id
        // "20210001" and `isCooling` true show it, while the same order with id "A20210001" hides
        // it.
        helper.setGone(R.id.tvOrderRefund, statusOk && qiFanOrder && isRefundCooling);
    }
}
