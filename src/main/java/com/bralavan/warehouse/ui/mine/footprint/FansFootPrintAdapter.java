/*
 * Renders each fan footprint card: the fan's profile, a follow toggle and a nested list of the
 * goods the fan browsed. convert derives the follow button's text, colors, background and plus
 * icon from fans.follow, and the name label from fans.real. changeFollow flips the stored flag and
 * rebinds one row, so the button updates without reloading the list.
 */
package com.bralavan.warehouse.ui.mine.footprint;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.FansFootPrintResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class FansFootPrintAdapter extends BaseQuickAdapter<FansFootPrintResponse.ContentBean, BaseViewHolder> {

    FansFootPrintAdapter(List<FansFootPrintResponse.ContentBean> data) {
        super(R.layout.item_fans_footprint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansFootPrintResponse.ContentBean item) {
        FansFootPrintResponse.ContentBean.FansBean fans = item.fans;
        List<FansFootPrintResponse.ContentBean.GoodsListBean> goodsList = item.goodsList;
        // Registers the check-more and follow views for the fragment's child-click listener. A fan
        // who is not verified gets a placeholder name in red, while a verified fan shows trueName
        // in gray. The plus icon is hidden once the fan is followed.
        helper.addOnClickListener(R.id.ll_check_more)
                .addOnClickListener(R.id.ll_guanzhu)
                .setText(R.id.tv_nick_name, fans.memberName)
                .setText(R.id.tv_follow_num, String.format("粉丝数：%s", fans.followNum))
                .setText(R.id.tv_name, fans.real ? fans.trueName : "尚未实名")
                .setTextColor(R.id.tv_name, Color.parseColor(fans.real ? "#FF999999" : "#FFC60005"))
                .setGone(R.id.iv_plus, !fans.follow)
                .setText(R.id.tv_guanzhu, fans.follow ? "取消关注" : "关注")
                .setTextColor(R.id.tv_guanzhu, Color.parseColor(!fans.follow ? "#FFC60005" : "#FF999999"))
                .setBackgroundRes(R.id.ll_guanzhu, fans.follow ? R.drawable.shape_rect_stroke_ffcc : R.drawable.shape_rect_stroke_ffc6);
        ImageView ivPlus = helper.getView(R.id.iv_plus);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ivPlus.setColorFilter(Color.parseColor("#FFC60005"));
        ivArrow.setColorFilter(Color.parseColor("#FFC60005"));
        //图片加载
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), fans.avatar,
                (ImageView) helper.getView(R.id.iv_avatar));
        //浏览的商品列表
        RecyclerView innerRecycler = helper.getView(R.id.inner_recycler);
        // Each bind builds a new layout manager and GoodsBrowserAdapter for the inner list, so a
        // recycled row does not keep the previous fan's goods.
        innerRecycler.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        GoodsBrowserAdapter adapter = new GoodsBrowserAdapter();
        innerRecycler.setAdapter(adapter);
        adapter.setNewData(goodsList);
    }

    /**
     * Sets the follow flag on the item at position, and notifyItemChanged re-runs convert for that
     * row only.
     */
    public void changeFollow(boolean isFollow, int position) {
        getData().get(position).fans.follow = isFollow;
        notifyItemChanged(position);
    }
}
