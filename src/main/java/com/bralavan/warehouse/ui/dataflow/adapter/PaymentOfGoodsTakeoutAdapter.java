/*
 * Binds pickup-application rows with a date, amount and status, then styles the status from the
 * numeric state. Defaults are reset first, then the switch overrides the colour, the icon and the
 * visibility of the pickup button and divider. Finally the chosen colour and icon are applied to
 * the status dot and the status text. Taps on pickup, on details and, in one state, on the status
 * text reach the host through the child-click listener.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawBean;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

/**
 * 申请提货单
 */
public class PaymentOfGoodsTakeoutAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawBean.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsTakeoutAdapter(List<PaymentOfGoodWithdrawBean.ListDTO> data) {
        super(R.layout.item_payment_goods_adapter1, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawBean.ListDTO item) {
        //时间
        helper.setText(R.id.tv_time_month, item.applyTime.substring(0, 10));
        //金额
        helper.setText(R.id.tv_newv, String.format("￥%s", item.settAmt));
        //申请状态
        helper.setText(R.id.tv_shenqingstatus, String.format("%s", item.stateName));

        helper.addOnClickListener(R.id.tvTakeOut);//去提货
        helper.addOnClickListener(R.id.tvToDetails);//看提货单详情

        // Hidden by default on every bind, so a recycled holder from a -1, 3 or 4 row does not
        // keep showing its pickup button.
        helper.getView(R.id.tvTakeOut).setVisibility(View.GONE);

        //申请状态
        TextView order_satuse = helper.getView(R.id.tv_shenqingstatus);

        helper.getView(R.id.view11).setVisibility(View.GONE);

        // These defaults stay in force for any state the switch does not list, for example 0 or 1.
        int image = R.mipmap.ic_eps_support_apply;
        int colorId = R.color.eps_color_apply;

        // States 2, 10 and 20 show as in progress, and 30 as success. State 3 keeps the default
        // colour with a blue waiting icon and shows pickup. States -1 and 4 show failure together
        // with pickup.
        switch (item.state) {
            case -1:
                colorId = R.color.eps_color_fail;
                image = R.mipmap.ic_eps_support_fail;
                helper.getView(R.id.tvTakeOut).setVisibility(View.VISIBLE);
                helper.getView(R.id.view11).setVisibility(View.VISIBLE);
                break;
            case 2:
            case 10:
            case 20:
                colorId = R.color.eps_color_ing;
                image = R.mipmap.ic_eps_support_ing;
                break;
            case 3:
                image = R.mipmap.ic_eps_support_wait_take_out_blue;
                helper.getView(R.id.tvTakeOut).setVisibility(View.VISIBLE);
                helper.getView(R.id.view11).setVisibility(View.VISIBLE);
                break;
            case 4:
                // Only a non-empty remark adds the see-reason hint and makes the status text
                // report taps.
                if (item.remark != null && !item.remark.isEmpty()) {
                    helper.setText(R.id.tv_shenqingstatus, String.format("%s(点击查看原因)", item.stateName));
                    helper.addOnClickListener(R.id.tv_shenqingstatus);
                }
                colorId = R.color.eps_color_fail;
                image = R.mipmap.ic_eps_support_fail;
                helper.getView(R.id.tvTakeOut).setVisibility(View.VISIBLE);
                helper.getView(R.id.view11).setVisibility(View.VISIBLE);
                break;
            case 30:
                colorId = R.color.eps_color_success;
                image = R.mipmap.ic_eps_support_success;
                break;
        }

        //状态圆点
        helper.setBackgroundColor(R.id.viewState, ContextCompat.getColor(mContext, colorId));
        //申请状态
        helper.setTextColor(R.id.tv_shenqingstatus, ContextCompat.getColor(mContext, colorId));
        // The trimmed text is checked, so a status that is blank or only whitespace gets no icon;
        // the else branch clears any icon left over from a recycled holder.
        if (!order_satuse.getText().toString().trim().isEmpty()) {
            // The 4 dp gap separates the leading icon from the status text.
            order_satuse.setCompoundDrawablePadding(DkUIUtils.dip2px( 4));
            order_satuse.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, image), null, null, null);
        } else {
            order_satuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
