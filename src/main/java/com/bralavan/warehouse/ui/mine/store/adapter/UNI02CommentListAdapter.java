/*
 * Renders one buyer review per row: avatar, name, time, star score, text, goods name and full
 * spec, plus a reply button whose label depends on the review's state. Taps on that button go to
 * the item-child click listener. When the review carries image URLs, a three-column grid backed by
 * a UNI02CommentImageListAdapter is attached; otherwise the grid is hidden.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02CommentBean;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02CommentListAdapter extends BaseQuickAdapter<UNI02CommentBean.BodyBean, BaseViewHolder> {

    public UNI02CommentListAdapter(List<UNI02CommentBean.BodyBean> data) {
        super(R.layout.item_uni02_pingjia_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02CommentBean.BodyBean item) {
        // Any state string containing new, such as new itself, gets the reply label; every other
        // state gets the already-replied label.
        if (item.state.contains("new")) {
            helper.setText(R.id.tv_huifu, "回复");
        } else {
            helper.setText(R.id.tv_huifu, "已回复");
        }
        GlideEngine.createGlideEngine().loadImage(mContext, item.avatarUrl, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_username, item.memberName);
        helper.setText(R.id.tv_time, item.evaluateTime);
        RatingBar ratingBar = helper.getView(R.id.ratingbar_item);
        ratingBar.setRating(item.scores);
        helper.setText(R.id.tv_pingjia, item.content);
        helper.setText(R.id.tv_goodsname, item.goodsName);
        helper.setText(R.id.tv_goods_sku, item.goodsFullSpecs);
        helper.addOnClickListener(R.id.tv_huifu);
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        // A null list and an empty list both hide the grid. Setting GONE also clears a grid left
        // visible by the row's previous item.
        if (item.imagesUrlList != null && item.imagesUrlList.size() > 0) {
            rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
            UNI02CommentImageListAdapter adapter = new UNI02CommentImageListAdapter(item.imagesUrlList);
            rv_img.setAdapter(adapter);
            rv_img.setVisibility(View.VISIBLE);
        } else {
            rv_img.setVisibility(View.GONE);
        }
    }
}
