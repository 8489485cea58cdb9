/*
 * Binds each coupon to an item_coupons row, showing the template price, the minimum spend and the
 * usage period. The receive flag sets the claim button's label and whether it is enabled, and the
 * button is registered so the host's child-click listener receives its taps.
 */
package com.bralavan.warehouse.ui.coupons;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.CouponListBean;

public class CouponsAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponsAdapter() {
        super(R.layout.item_coupons);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        helper.addOnClickListener(R.id.tv_receive).setText(R.id.tv_templatePrice, item.templatePrice + "")
                .setText(R.id.tv_receive, item.receive ? "立即领取" : "已领取").setText(R.id.tv_limitAmount, String.format("满%s使用", item.limitAmount))
                .setText(R.id.tv_time, String.format("使用期：%s-%s", item.useStartTime, item.useEndTime));
        // When receive is false the button shows the already-claimed label and is also disabled,
        // so it cannot be tapped.
        helper.getView(R.id.tv_receive).setEnabled(item.receive);
    }
}
