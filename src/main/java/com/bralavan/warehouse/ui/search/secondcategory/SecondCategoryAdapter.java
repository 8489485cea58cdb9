package com.bralavan.warehouse.ui.search.secondcategory;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.ui.search.SearchFragment;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

/**
 * The view type decides which layout an item uses. Only the grid and vertical goods types have
 * layouts registered here.
 */
public class SecondCategoryAdapter extends BaseMultiItemQuickAdapter<SearchResponse.ContentBean, BaseViewHolder> {
  private int mViewType = ITEM_GOODS_GRID;

  /**
   * 商品grid
   */
  public static final int ITEM_GOODS_GRID = 1;
  /**
   * 垂直商品
   */
  public static final int ITEM_GOODS_VERTICAL = 2;
  /**
   * 店铺
   */
  public static final int ITEM_STORE = 3;



  SecondCategoryAdapter(List<SearchResponse.ContentBean> data) {
    super(data);
    addItemType(ITEM_GOODS_GRID, R.layout.item_goods_grid);
    addItemType(ITEM_GOODS_VERTICAL, R.layout.item_goods_vertical);

  }


  /**
   * Grid and vertical items share one binding, so both layouts must contain every id set below.
   */
  @Override
  protected void convert(BaseViewHolder helper, SearchResponse.ContentBean item) {
    int type = helper.getItemViewType();
    switch (type) {
      case ITEM_GOODS_GRID:
      case ITEM_GOODS_VERTICAL:
        // Prices and V values are formatted as strings, e.g. goodsPrice 12.5 gives "¥12.5" and
        // vnum 3 gives "3V". The tv_vnum view is shown only for vnum > 0. The shelves button
        // reads "已上架" with the grey style only when the static SearchFragment.isFromCategory and
        // item.inStore are both true.
        helper.addOnClickListener(R.id.tv_shelves)
            .setText(R.id.tv_goodsName, item.goodsName)
            .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
            .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
            .setGone(R.id.tv_vnum, item.vnum > 0)
            .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum))
            .setGone(R.id.tv_second_label, item.secondHand)
            .setBackgroundRes(R.id.tv_shelves, SearchFragment.isFromCategory && item.inStore ? R.drawable.shape_rect_25_gradient_d3 : R.drawable.shape_rect_25_gradient_red_ffec1555)
            .setText(R.id.tv_shelves, SearchFragment.isFromCategory && item.inStore ? "已上架" : "上架");
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
        break;
      // Any other view type is left unbound.
      default:
        break;
    }
  }
}
