/*
 * Binds one member record to a row of item_group_consumer. It sets the nickname and real-name
 * text, shows or hides the follow controls, and loads the avatar and level images by URL.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.FansResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class ConsumerAdapter extends BaseQuickAdapter<FansResponse.ContentBean, BaseViewHolder> {


    ConsumerAdapter(List<FansResponse.ContentBean> data) {
        super(R.layout.item_group_consumer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansResponse.ContentBean item) {
        // A tap on the store name is reported as a child-view click on this adapter.
        helper.addOnClickListener(R.id.tv_store_name)
                .setText(R.id.tv_nick_name, item.memberName)
                .setText(R.id.tv_true_name, item.real ? item.trueName : "尚未实名")
                .setTextColor(R.id.tv_true_name, Color.parseColor(item.real ? "#FF999999" : "#FFC60005"))
                .setVisible(R.id.iv_plus, item.follow)
                .setGone(R.id.ll_guanzhu, item.real)
                .setBackgroundRes(R.id.ll_guanzhu, item.follow ? R.drawable.shape_rect_stroke_ffcc : R.drawable.shape_rect_stroke_ffc6);
        ImageView plusImg = helper.getView(R.id.iv_plus);
        // Tints the plus icon the same red as the unverified-name text.
        plusImg.setColorFilter(Color.parseColor("#FFC60005"));//加号颜色
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_avatar));
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.levelPic, (ImageView) helper.getView(R.id.iv_level));
    }
}
