/*
 * Fills a goods row with the item's name, a V-suffixed value, a ￥-prefixed price and an image with
 * rounded corners. Tapping the row opens the item's page by its common id.
 */
package com.bralavan.warehouse.ui.modeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class ModeGoodsAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeGoods, BaseViewHolder> {
    public ModeGoodsAdapter(int layout, List<SpecialResponse.ItemTypeGoods> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeGoods item) {
        // For example, a vnum of 12 shows as 12V and a price of 9.9 as ￥9.9; String.format prints
        // a null value as the text null.
        helper.setText(R.id.tv_goodsName, item.getGoodsName())
                .setText(R.id.tv_vnum, String.format("%sV", item.getVnum()))
                .setText(R.id.tv_goodsPrice, String.format("￥%s", item.getGoodsPrice()));

        GlideUtils.setImageWithRadius(mContext, item.getImageUrl(), helper.getView(R.id.iv_imageSrc), 5);

        // A fresh listener is set on each bind, so a recycled row opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(view -> WebActivity.startCommonIdThis(mContext, item.getCommonId()));
    }
}
