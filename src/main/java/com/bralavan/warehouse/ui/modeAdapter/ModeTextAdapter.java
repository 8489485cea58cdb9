/*
 * Shows each ad item as a line of text behind a middle dot, using the layout fixed in the
 * constructor. Taps go through IntentActivityUtils with the item's type and data, just as in the
 * image adapter.
 */
package com.bralavan.warehouse.ui.modeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.utils.IntentActivityUtils;

import java.util.List;

public class ModeTextAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {
    public ModeTextAdapter(List<SpecialResponse.ItemTypeAd> data) {
        super(R.layout.item_mode_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {
        // For example, the text Sale becomes " · Sale", with a space before the dot.
        helper.setText(R.id.tvText, String.format(" · %s", item.getText()));
        helper.itemView.setOnClickListener(view -> toIntent(item));
    }

    public void toIntent(SpecialResponse.ItemTypeAd item) {
        IntentActivityUtils.BannerOrSpecialIntentManage(mContext, item.type, item.data);
    }
}
