/*
 * Fills item_data_flow rows from ProductMixListBean, showing the price as text, the PV value with
 * a "V" suffix and the picture loaded from its URL with a default image. It registers the reserve
 * button so the host activity's child-click listener receives its taps.
 */
package com.bralavan.warehouse.ui.dataflow;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ProductMixListBean;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class DataFlowAdapter extends BaseQuickAdapter<ProductMixListBean, BaseViewHolder> {

    public DataFlowAdapter(@Nullable List<ProductMixListBean> data) {
        super(R.layout.item_data_flow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductMixListBean item) {
        helper.setText(R.id.tv_productPrice_value, String.valueOf(item.getProductPrice()));
        // A PV of 120 is shown as "120V".
        helper.setText(R.id.tv_productPV_value, item.getProductPV() + "V");
        // ic_default_img is passed to GlideUtils together with the picture's URL.
        GlideUtils.setImageWithUrl(mContext, item.getPicURL(), (ImageView) helper.getView(R.id.iv_content), R.mipmap.ic_default_img);
        helper.addOnClickListener(R.id.tv_reserve);
    }
}
