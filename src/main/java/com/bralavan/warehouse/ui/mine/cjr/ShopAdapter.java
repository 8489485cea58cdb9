/*
 * Binds each shop entry's logo, name, address and phone into an item_shop row.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OyShopBean;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<OyShopBean.ContentBean, BaseViewHolder> {

    public ShopAdapter(int layoutResId, List<OyShopBean.ContentBean> data) {
        // The layout is fixed to item_shop whatever layoutResId is passed.
        super(R.layout.item_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OyShopBean.ContentBean item) {
        ImageView iv = helper.getView(R.id.iv);
        // The logo URL goes through GlideUtils; the three text fields are set as they are, with no
        // formatting.
        GlideUtils.setImageWithUrl(mContext, item.logoUrl, iv);
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_address, item.address);
        helper.setText(R.id.tv_phone, item.phone);
    }
}
