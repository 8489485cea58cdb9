/*
 * Binds store decoration ad items to image rows through GlideUtils.setCircleConnerImage. Tapping a
 * row passes the item's type and data to IntentActivityUtils.BannerOrSpecialIntentManage.
 */
package com.bralavan.warehouse.ui.merchant;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class StoreModeImgAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {

    private int storeId = -1;

    /**
     * The layout comes from the caller and must contain an ImageView with the id ivImage.
     */
    public StoreModeImgAdapter(int layoutResId, @Nullable List<SpecialResponse.ItemTypeAd> data, int storeId) {
        super(layoutResId, data);
        this.storeId = storeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {
        GlideUtils.setCircleConnerImage(helper.itemView.getContext(), item.getImageUrl(), (ImageView) helper.getView(R.id.ivImage));
        // A fresh listener is set on every bind, so a recycled row opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(v -> {
            DkLogUtils.e("type", item.toString());
            toIntent(item);
        });
    }


    public void toIntent(SpecialResponse.ItemTypeAd item) {

        IntentActivityUtils.BannerOrSpecialIntentManage(mContext, item.type, item.data);
    }


}
