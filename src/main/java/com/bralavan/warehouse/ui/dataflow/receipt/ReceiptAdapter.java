/*
 * Binds `ReceiptBean` items to `item_receipt` rows. It shows the contract name, the creation time
 * and the trimmed order number, and picks between an invoice button and two power-of-attorney
 * buttons from the contract type id. All three buttons are registered for child clicks, so the
 * hosting screen decides what a tap does.
 */
package com.bralavan.warehouse.ui.dataflow.receipt;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ReceiptBean;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

public class ReceiptAdapter extends BaseQuickAdapter<ReceiptBean, BaseViewHolder> {

    public ReceiptAdapter(List<ReceiptBean> data) {
        super(R.layout.item_receipt, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReceiptBean item) {
        // Wrapping in `String.format("%s", …)` prints a null name as the text "null" rather than
        // passing null to the view.
        helper.setText(R.id.tvOrderName, String.format("%s", item.getContractName()));
        AppCompatTextView tvOrderId = helper.getView(R.id.tvOrderId);

        // The order id is trimmed before display, and a single tab separates it from the time.
        SpanUtils.with(tvOrderId)
                .append(item.getCreatedOn())
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t订单号:%s", item.getOrderId().trim()))
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();

        // 是否是授权收据
        if (item.getContractTypeId() != 21) {
            // Any contract type other than 21 hides both power-of-attorney buttons and shows the
            // invoice button, and type 21 does the reverse.
            helper.setGone(R.id.tvPowerOfAttorney, false);
            helper.setGone(R.id.tvPowerOfAttorneyBack, false);
            helper.setGone(R.id.tvInvoice, true);
        } else {
            helper.setGone(R.id.tvPowerOfAttorney, true);
            helper.setGone(R.id.tvPowerOfAttorneyBack, true);
            helper.setGone(R.id.tvInvoice, false);
        }

        // Registered every time, including for GONE views, which cannot be tapped while hidden.
        helper.addOnClickListener(R.id.tvInvoice);
        helper.addOnClickListener(R.id.tvPowerOfAttorney);
        helper.addOnClickListener(R.id.tvPowerOfAttorneyBack);
    }
}
