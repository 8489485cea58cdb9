/*
 * Binds picture strings into order_item_pic_inner rows, where the item "0" marks the add slot.
 * That slot shows a camera icon with the delete button hidden. Any other item is loaded as an
 * image URL with delete shown. Taps on iv_add and iv_delete are registered as child clicks for the
 * hosting screen to handle.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class CommandOrderInnerPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CommandOrderInnerPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.order_item_pic_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item throws on equals; the catch prints the error and leaves the row as it was.
        try {
            helper.addOnClickListener(R.id.iv_add);
            helper.addOnClickListener(R.id.iv_delete);
            ImageView delete = helper.getView(R.id.iv_delete);
            ImageView add = helper.getView(R.id.iv_add);
            if (item.equals("0")) {
                delete.setVisibility(View.GONE);
                GlideUtils.setImageWithUrl(mContext, R.mipmap.ic_camara, add);
                helper.addOnClickListener(R.id.iv_add);
            } else {
                delete.setVisibility(View.VISIBLE);
                GlideUtils.setImageWithUrl(mContext, item, add);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
