/*
 * Shows picture slots for an order form, one String per row. The value "0" marks the add-picture
 * slot, which shows the camera icon and hides the delete button. Any other value is loaded as an
 * image through GlideEngine, with delete shown. Clicks on iv_add and iv_delete reach the host as
 * child clicks.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class RefoundCommandOrderInnerPicAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RefoundCommandOrderInnerPicAdpter(int layoutResId, List<String> data) {
        super(R.layout.order_item_pic_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            helper.addOnClickListener(R.id.iv_add);
            helper.addOnClickListener(R.id.iv_delete);

            ImageView ivDelete = helper.getView(R.id.iv_delete);
            ImageView ivAddPic = helper.getView(R.id.iv_add);

            // The comparison is made on the item, so a null entry throws here. Its stack trace is
            // printed and the row's image and delete button are not set.
            if (item.equals("0")) {
                ivDelete.setVisibility(View.GONE);
                GlideUtils.setImageWithUrl(mContext, R.mipmap.ic_camara, ivAddPic);
                helper.addOnClickListener(R.id.iv_add);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                GlideEngine.createGlideEngine().loadImage(mContext, item, ivAddPic);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
