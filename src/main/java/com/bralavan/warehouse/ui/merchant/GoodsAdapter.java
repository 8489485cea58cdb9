/*
 * Binds search-result entries to one of three row layouts: grid goods, vertical goods or store.
 * The constructor maps each type id to its layout, and convert fills the views that match the
 * holder's type, loading images through GlideUtils. Only grid goods rows also get a shelf-status
 * button from showGoodStatus. In its unshelved state that button is registered as a child click,
 * so taps reach the adapter's item-child click listener.
 */
package com.bralavan.warehouse.ui.merchant;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.ui.search.SearchEnum;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

/**
 * Each ContentBean's item type must equal one of the constants below; that value picks both the
 * inflated layout and the branch in convert.
 */
public class GoodsAdapter extends BaseMultiItemQuickAdapter<SearchResponse.ContentBean, BaseViewHolder> {

    /**
     * 网格item
     */
    public static final int ITEM_GOODS_GRID = 1;
    public static final int ITEM_GOODS_VERTICAL = 2;
    public static final int ITEM_STORE = 3;


    private final SearchEnum mSearchEnum;

    /**
     * 当前布局类型
     */
    private int mViewType = ITEM_GOODS_GRID;

    /**
     * Every type id used by the data needs an addItemType call here, or the adapter has no layout
     * to inflate for it.
     */
    public GoodsAdapter(List<SearchResponse.ContentBean> data, SearchEnum type) {
        super(data);
        addItemType(ITEM_GOODS_GRID, R.layout.item_goods_grid);
        addItemType(ITEM_GOODS_VERTICAL, R.layout.item_goods_vertical);
        addItemType(ITEM_STORE, R.layout.item_store);
        mSearchEnum = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.ContentBean item) {

        // A view type that matches no case leaves the recycled row with whatever the previous item
        // bound.
        switch (helper.getItemViewType()) {

            case ITEM_GOODS_GRID:
                // setGone shows the view when the flag is true and hides it otherwise. The
                // second-hand label appears only for second-hand goods, and the V count only when
                // vnum is more than 0; vnum 12 shows "12V".
                helper.setGone(R.id.tv_second_label, item.secondHand)
                        .setText(R.id.tv_goodsName, item.goodsName)
                        .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                        .setGone(R.id.tv_vnum, item.vnum > 0)
                        .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                        .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum));

                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));

                //设置商品上下架的标志
                showGoodStatus(helper, item);

                break;
            case ITEM_GOODS_VERTICAL:
                // The vertical row binds the same fields as the grid row, but the price is shown
                // as the raw string without the ¥ prefix, and there is no shelf button.
                helper.setGone(R.id.tv_second_label, item.secondHand)
                        .setText(R.id.tv_goodsName, item.goodsName)
                        .setGone(R.id.tv_vnum, item.vnum > 0)
                        .setText(R.id.tv_goodsPrice, item.goodsPrice)
                        .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                        .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum));

                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));


                break;
            case ITEM_STORE:
                helper.setText(R.id.tv_storeName, item.storeName)
                        .setText(R.id.tv_collect, String.format("%s人收藏", item.storeCollect));
                // Store rows reuse the iv_imageSrc id but load the store banner URL rather than a
                // goods image.
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.storeBannerUrl, (ImageView) helper.getView(R.id.iv_imageSrc));


                break;
        }


    }

    /**
     * 展示item上架的文案。未上架时设置上架按钮的点击事件
     */
    private void showGoodStatus(BaseViewHolder helper, SearchResponse.ContentBean item) {

        if (item.inStore) {//商品已经上架的状态
            helper.setText(R.id.tv_shelves, "已上架")
                    .setTextColor(R.id.tv_shelves, mContext.getColor(R.color.tv_black_666666))
                    .setBackgroundRes(R.id.tv_shelves, R.drawable.shape_rect_25_gradient_eb);
            // Rows are recycled, so a row that was bound earlier as unshelved may still hold a
            // click listener; clearing it makes taps on "已上架" do nothing.
            helper.getView(R.id.tv_shelves).setOnClickListener(null);

        } else {//商品没有上架的状态
            helper.addOnClickListener(R.id.tv_shelves)
                    .setText(R.id.tv_shelves, "上架")
                    .setTextColor(R.id.tv_shelves, Color.WHITE)
                    .setBackgroundRes(R.id.tv_shelves, R.drawable.shape_rect_25_gradient_red_ffec1555);
        }

    }

}
