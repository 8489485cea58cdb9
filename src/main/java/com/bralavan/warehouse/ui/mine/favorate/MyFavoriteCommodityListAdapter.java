/*
 * Binds each favourited good to a row of item_myfav_commodity, filling in its name, price, store
 * name and image. The second-hand label and V count appear only when they apply. The store name
 * view is registered for child clicks, which the fragment handles.
 */
package com.bralavan.warehouse.ui.mine.favorate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MyFavoriteCommodityResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class MyFavoriteCommodityListAdapter extends BaseQuickAdapter<MyFavoriteCommodityResponse.FavGoodsListEntity, BaseViewHolder> {

    public MyFavoriteCommodityListAdapter(int layoutResId,
                                          List<MyFavoriteCommodityResponse.FavGoodsListEntity> data) {
        super(R.layout.item_myfav_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteCommodityResponse.FavGoodsListEntity item) {
        // setGone shows a view when its flag is true and hides it otherwise. So the label appears
        // only for second-hand goods, and the V count only when vnum > 0 (vnum 3 gives "3V"). The
        // price gets a ¥ prefix, so 12.5 becomes "¥12.5".
        helper.addOnClickListener(R.id.tv_store_name)
                .setText(R.id.tv_goodsName, item.goodsName)
                .setGone(R.id.tv_second_label, item.goodsCommon.secondHand)
                .setText(R.id.tv_goodsPrice, String.format("¥%s", item.favGoodsPrice))
                .setGone(R.id.tv_vnum, item.vnum > 0)
                .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                .setText(R.id.tv_store_name, item.storeName);
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.goodsCommon.imageSrc, helper.getView(R.id.iv_imageSrc));
    }

}
