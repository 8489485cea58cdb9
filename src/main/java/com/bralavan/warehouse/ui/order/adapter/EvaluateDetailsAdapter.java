/*
 * Loads each photo URL into a row's img_photo view through GlideUtils.setImageRadius, using the
 * fixed item_evaluate_photo layout for every row. Nothing else is bound and no clicks are
 * registered.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class EvaluateDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluateDetailsAdapter(List<String> data) {
        super(R.layout.item_evaluate_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img_photo);

        GlideUtils.setImageRadius(mContext, item, imageView);
    }
}
