/*
 * Shows a read-only list of uploaded shop images. Each row loads item.url into iv_show, hides
 * iv_add and shows the delete icon only when isDelete is set. Delete clicks go to the item-child
 * click listener.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class OmyoShopPicAdpter2 extends BaseQuickAdapter<UpImageResponse, BaseViewHolder> {
    public boolean isAdd = true, isDelete;

    public OmyoShopPicAdpter2(int layoutResId, List<UpImageResponse> data
            , boolean isAdd, boolean isDelete) {
        super(R.layout.order_omyo_shop_pic_inner, data);
        this.isAdd = isAdd;
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpImageResponse item) {
        try {
            // All three branches below load item.url and hide iv_add, so neither isAdd nor a row's
            // position changes what is shown.
            boolean isLast = getData().size() == helper.getPosition() + 1;
            // The delete click is registered on every row, even when the icon is GONE.
            helper.addOnClickListener(R.id.iv_delete);
            ImageView iv_delete = helper.getView(R.id.iv_delete);
            if (isDelete) {
                iv_delete.setVisibility(View.VISIBLE);
            } else
                iv_delete.setVisibility(View.GONE);

            ImageView iv_add = helper.getView(R.id.iv_add);
            ImageView iv_show = helper.getView(R.id.iv_show);
            if (!isAdd) {
                iv_add.setVisibility(View.GONE);
                GlideUtils.setImageWithUrl(mContext, item.url, iv_show);
            } else if (isLast) {
                iv_add.setVisibility(View.GONE);
                GlideUtils.setImageWithUrl(mContext, item.url, iv_show);
            } else {
                GlideUtils.setImageWithUrl(mContext, item.url, iv_show);
                iv_add.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
