/*
 * Fills each coupon row with its spending rule, validity range, status label and price, the price
 * shown as a small currency sign before a large amount. Only unused vouchers (state 0) register
 * the status label for child clicks, which CouponFragment turns into navigation.
 */
package com.bralavan.warehouse.ui.mine.coupon;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.VoucherListDTO;

public class MyCouponAdapter extends BaseQuickAdapter<VoucherListDTO, BaseViewHolder> {

    public MyCouponAdapter() {
        super(R.layout.item_coupons_my);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherListDTO item) {
        helper.setText(R.id.tvCouponRule, String.format("满%s元可使用", item.getLimitAmount()))
                .setText(R.id.tvCouponLimit, String.format("有效期%s-%s", getLimitTime(item.getStartTime()), getLimitTime(item.getEndTime())))
                .setText(R.id.tvReceive, getStatus(item.getVoucherState()));
        // Rows are reused, so clearing the listener first keeps a row that last showed an unused
        // voucher from staying clickable for a used or void one.
        helper.getView(R.id.tvReceive).setOnClickListener(null);
        if (item.getVoucherState() == 0) {
            helper.addOnClickListener(R.id.tvReceive);
        }
        SpanUtils.with((TextView) helper.getView(R.id.tvCouponPrice))
                .append("￥").setFontSize(12,true)
                .append(item.getPrice().toString()).setFontSize(26,true)
                .create();
    }

    /**
     * Replaces every hyphen with a slash, so "a-b-c" becomes "a/b/c".
     */
    private String getLimitTime(String startTime) {
        return startTime.replace("-", "/");
    }

    /**
     * Maps 0, 1 and 2 to their labels, and any other value to an empty label. A null state throws
     * NullPointerException when the switch unboxes it.
     */
    private String getStatus(Integer voucherState) {
        switch (voucherState){
            case 0:
                return "立即使用";
            case 1:
                return "已使用";
            case 2:
                return "已作废";
        }

        return "";
    }
}
