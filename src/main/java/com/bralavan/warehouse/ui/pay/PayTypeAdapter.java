/*
 * Binds each PayTypeBean to one row of layout_item_pay_type, showing its name, an icon loaded from
 * IconUrl through GlideUtils, and a switch set from isSelected.
 */
package com.bralavan.warehouse.ui.pay;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.PayTypeBean;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.SwitchView;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder>  {

    public PayTypeAdapter() {
        super(R.layout.layout_item_pay_type);
    }
    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        helper.setText(R.id.tv_pay_name, item.Name);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_payType);
        SwitchView switchView = (SwitchView) helper.getView(R.id.sv_wx);
        // Runs on every bind, including for recycled rows, so the switch follows this bean's
        // isSelected rather than the row's earlier item.
        switchView.initState(item.isSelected);
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.IconUrl, imageView);
    }
}
