/*
 * Binds one member record to a row of item_group_fans. The label and style of the follow button
 * depend on the GroupType the adapter was built for. The two colours are parsed once in the
 * constructor and reused for every row.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.FansResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansResponse.ContentBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row in one list uses the same follow-button
     * style.
     */
    private GroupType mGroupType;

    private final int color999999;
    private final int color60005;

    FansAdapter(GroupType type, List<FansResponse.ContentBean> data) {
        super(R.layout.item_group_fans, data);
        this.mGroupType = type;
        color999999 = Color.parseColor("#FF999999");
        color60005 = Color.parseColor("#FFC60005");
    }

    @Override
    protected void convert(BaseViewHolder helper, FansResponse.ContentBean item) {
        // Taps on the store name, phone, avatar and follow button are reported as child-view
        // clicks on this adapter.
        helper.addOnClickListener(R.id.tv_store_name)
                .addOnClickListener(R.id.tv_mobile)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.ll_guanzhu)
                .setText(R.id.tv_nick_name, item.memberName)
                .setText(R.id.tv_mobile, String.format("联系电话:%s", item.mobile == null ? "" : item.mobile))
                .setText(R.id.tv_follow_num, String.format("粉丝数:%s", item.followNum))
                .setText(R.id.tv_true_name, item.real ? String.format("实名:%s", item.trueName) : "尚未实名")
                .setTextColor(R.id.tv_true_name, item.real ? color999999 : color60005)
                .setGone(R.id.iv_plus, false)
                .setGone(R.id.ll_guanzhu, item.real)
                .setGone(R.id.ll_guanzhu, (item.memberId == 0 ? false : true));
        // Runs after the chained setters, so the follow button's text and background reflect the
        // group type.
        showAttention(helper, item);
        ImageView plusImg = helper.getView(R.id.iv_plus);
        plusImg.setColorFilter(color60005);//加号颜色
        GlideUtils.setImageHeader(helper.itemView.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_avatar));
        ImageView view = (ImageView) helper.getView(R.id.iv_level);
        GlideUtils.setLevelWithUrl(helper.itemView.getContext(), item.levelPic, view);
    }

    private void showAttention(BaseViewHolder helper, FansResponse.ContentBean item) {
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_guanzhu);
        TextView textView = (TextView) helper.getView(R.id.tv_guanzhu);
        int tvColorRes = R.color.tv_color_fans;
        // For 商群 the label and background stay as the layout defines them.
        switch (mGroupType) {
            case 商群:
                break;
            case 粉丝:
                // A follower the user already follows back gets grey-toned text on an outlined
                // background; one not yet followed gets white "回关" text on the filled main-colour
                // background.
                textView.setText(item.follow ? "互相关注" : "回关");
                tvColorRes = item.follow ? R.color.tv_color_fans : R.color.white;
                textView.setTextColor(mContext.getResources().getColor(tvColorRes));
                ll.setBackgroundResource(item.follow ? R.drawable.shape_rect_stroke_ffc6 : R.drawable.rectangle_corner_15rd_maincolor);
                break;
            case 关注:
                // Every row on the 关注 page offers the same unfollow label with the outlined
                // background.
                textView.setText("取消关注");
                textView.setTextColor(mContext.getResources().getColor(tvColorRes));
                ll.setBackgroundResource(R.drawable.shape_rect_stroke_ffcc);
                break;
        }
    }


}
