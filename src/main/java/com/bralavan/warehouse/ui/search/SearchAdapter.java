/*
 * Adapts SearchResponse.ContentBean items into three row layouts: goods grid, goods vertical and
 * store. BaseMultiItemQuickAdapter picks the layout from each item's own type value, registered in
 * the constructor. convert then fills goods rows or store rows according to the holder's view
 * type.
 */
package com.bralavan.warehouse.ui.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchResponse.ContentBean, BaseViewHolder> {

    private final SearchEnum mSearchEnum;
    public static final int ITEM_GOODS_GRID = 1;
    public static final int ITEM_GOODS_VERTICAL = 2;
    public static final int ITEM_STORE = 3;

    private int mViewType = ITEM_GOODS_GRID;

    /**
     * Every type an item can report must be registered here, or the base adapter has no layout for
     * it.
     */
    SearchAdapter(List<SearchResponse.ContentBean> data, SearchEnum searchEnum) {
        super(data);
        addItemType(ITEM_GOODS_GRID, R.layout.item_goods_grid);
        addItemType(ITEM_GOODS_VERTICAL, R.layout.item_goods_vertical);
        addItemType(ITEM_STORE, R.layout.item_store);
        mSearchEnum = searchEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.ContentBean item) {
        int type = helper.getItemViewType();
        // Both goods layouts share the same view ids, so one binding covers grid and vertical
        // rows.
        if (type == ITEM_GOODS_GRID || type == ITEM_GOODS_VERTICAL) {

            // Registering tv_shelves as a child click lets the owning fragment's child-click
            // listener handle the shelf button separately from a row tap. setGone shows a view
            // when its condition is true: a vnum of 0 hides tv_vnum, and 2.5 shows "2.5V".
            helper.addOnClickListener(R.id.tv_shelves)
                    .setText(R.id.tv_goodsName, item.goodsName)
                    .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                    .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                    .setGone(R.id.tv_vnum, item.vnum > 0.0)
                    .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum))
                    .setGone(R.id.tv_second_label, item.secondHand)
                    .setBackgroundRes(R.id.tv_shelves, SearchFragment.isFromCategory && item.inStore ? R.drawable.shape_rect_25_gradient_d3 : R.drawable.shape_rect_25_gradient_red_ffec1555)
                    .setText(R.id.tv_shelves, SearchFragment.isFromCategory && item.inStore ? "已上架" : "上架");
            // The image is loaded through GlideUtils with the row's own context, so a recycled row
            // gets the new item's image.
            GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, helper.<ImageView>getView(R.id.iv_imageSrc));
        } else if (type == ITEM_STORE) {
            // Store rows show only the name, the collect count and the avatar; the goods fields
            // are not touched.
            helper.setText(R.id.tv_storeName, item.storeName)
                    .setText(R.id.tv_collect, String.format("%s人收藏", item.storeCollect));
            GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.storeAvatarUrl, helper.<ImageView>getView(R.id.iv_imageSrc));
        }
    }
}
