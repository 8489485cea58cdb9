/*
 * Binds consultation history entries: user, time, content and avatar, plus a nested three-column
 * grid of proof images built from a comma-separated proofUrl. Each bind creates a fresh gallery
 * adapter and spacing decoration for the row's inner RecyclerView. Taps on cons_store_info are
 * passed on as child clicks.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.TalkListBean;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultativeHistoryAdapter extends BaseQuickAdapter<TalkListBean.TalkListEntity, BaseViewHolder> {

    public ConsultativeHistoryAdapter(int layout, @Nullable List<TalkListBean.TalkListEntity> data) {
        super(R.layout.item_consultative_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkListBean.TalkListEntity item) {
        helper.setText(R.id.title, item.talkUser);
        helper.setText(R.id.tv_date, item.talkTime + "");
        helper.setText(R.id.tv_content, item.talkContent);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.setImageHeader(mContext, item.avatar, iv_avatar);

        OmyoShopDetailGalleryAdapter mGalleryAdapter = new OmyoShopDetailGalleryAdapter();
        final int HORIZONTAL_LEFT_SPACE = DkUIUtils.dpToPx(7);
        final int HORIZONTAL_RIGHT_END_SPACE = DkUIUtils.dpToPx(15);
        // Offsets gallery cells by 7dp before each cell except the first and 15dp after the last.
        // With three images, position 0 gets left 0 and right 0, position 1 gets 7dp and 0, and
        // position 2 gets 7dp and 15dp.
        RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = HORIZONTAL_LEFT_SPACE;
                }
                if (pos == (mGalleryAdapter.getItemCount() - 1)) {
                    outRect.right = HORIZONTAL_RIGHT_END_SPACE;
                } else {
                    outRect.right = 0;
                }
            }
        };
        RecyclerView galleryView = helper.getView(R.id.recyclerView2);
        // Recycled rows keep decorations from earlier binds, so all of them are removed before
        // this one is added; otherwise the offsets would add up.
        while (galleryView.getItemDecorationCount() > 0) {
            galleryView.removeItemDecorationAt(0);
        }
        galleryView.addItemDecoration(mItemDecoration);
        //配置GalleryView
        galleryView.setLayoutManager(new GridLayoutManager(mContext, 3));
        galleryView.setAdapter(mGalleryAdapter);

        if (item.proofUrl == null) {
            galleryView.setVisibility(View.GONE);
        } else {
            // Splitting "a,b" yields two URLs, and a proofUrl without commas gives one entry. Only
            // separators, such as ",", give an empty array and hide the gallery.
            String[] split = item.proofUrl.split(",");
            ArrayList<String> beans = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                beans.add(split[i] + "");
            }
            if (split == null || split.length == 0) {
                galleryView.setVisibility(View.GONE);
            } else {
                mGalleryAdapter.setNewData(beans);
                galleryView.setVisibility(View.VISIBLE);
            }
        }
        helper.addOnClickListener(R.id.cons_store_info);
    }
}
