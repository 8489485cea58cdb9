/*
 * Shows each ad item as a row that holds only an image. A tap goes to IntentActivityUtils with the
 * item's type and data, and that utility decides which screen opens.
 */
package com.bralavan.warehouse.ui.modeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class ModeImgAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {
    public ModeImgAdapter(int layout, List<SpecialResponse.ItemTypeAd> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {

        // Loads the image with the row's own context, while toIntent passes the adapter's
        // mContext.
        GlideUtils.setCircleConnerImage(helper.itemView.getContext(), item.getImageUrl(), helper.getView(R.id.ivImage));

        // Set on every bind so that a recycled row acts on its current item; the item is logged
        // before navigation.
        helper.itemView.setOnClickListener(view -> {
            DkLogUtils.e("type", item.toString());
            toIntent(item);
        });
    }

    public void toIntent(SpecialResponse.ItemTypeAd item) {
        IntentActivityUtils.BannerOrSpecialIntentManage(mContext,item.type,item.data);
    }

}
