/*
 * Lists store decoration ad items as text lines in the item_mode_text_item layout. Tapping a line
 * routes the item's type and data through the same navigation helper that the image adapter uses.
 */
package com.bralavan.warehouse.ui.merchant;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.utils.IntentActivityUtils;

import java.util.List;

public class StoreModeTextAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {

    private int storeId = -1;


    public StoreModeTextAdapter(@Nullable List<SpecialResponse.ItemTypeAd> data, int storeId) {
        super(R.layout.item_mode_text_item, data);
        this.storeId = storeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {

        // Prefixes each text with a space and a middle dot, so "New" shows as " · New".
        helper.setText(R.id.tvText, String.format(" · %s", item.getText()));
        // Rebinding replaces the listener, so a recycled row always opens its current item.
        helper.itemView.setOnClickListener(v -> toIntent(item));
    }


    public void toIntent(SpecialResponse.ItemTypeAd item) {

        IntentActivityUtils.BannerOrSpecialIntentManage(mContext, item.type, item.data);
    }


}
