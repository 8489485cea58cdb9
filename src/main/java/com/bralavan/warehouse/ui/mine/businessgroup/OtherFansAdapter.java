/*
 * Binds each member row of OtherFansFragment's list, showing the member name and loading the
 * avatar image through GlideUtils.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.FansResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

/**
 * @description: 商群 粉丝 关注
 */
public class OtherFansAdapter extends BaseQuickAdapter<FansResponse.ContentBean, BaseViewHolder> {

    OtherFansAdapter(List<FansResponse.ContentBean> data) {
        super(R.layout.item_group_fans_other, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansResponse.ContentBean item) {
        // addOnClickListener sends avatar taps to the fragment's item-child-click listener
        // together with the row's position.
        helper.setText(R.id.tv_nick_name, item.memberName)
                .addOnClickListener(R.id.iv_avatar);

        GlideUtils.setImageHeader(helper.itemView.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
    }
}
