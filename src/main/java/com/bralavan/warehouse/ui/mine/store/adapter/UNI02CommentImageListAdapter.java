/*
 * Shows a comment's image URLs as thumbnails and opens the tapped one full-size through
 * PhotoUtil.CheckBigPhoto.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02CommentImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UNI02CommentImageListAdapter(List<String> data) {
        super(R.layout.item_image_pingjia, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        GlideEngine.createGlideEngine().loadImage(mContext, item, imageView);
        // The listener is set directly, not through addOnClickListener, so the adapter handles the
        // tap itself. The cast requires the adapter's context to be an Activity, or it throws
        // ClassCastException.
        imageView.setOnClickListener(view -> {
            PhotoUtil.CheckBigPhoto((Activity) mContext, item, imageView);
        });
    }

}
