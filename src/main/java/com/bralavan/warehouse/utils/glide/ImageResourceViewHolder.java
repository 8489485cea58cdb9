/*
 * Supplies banner pages for ad items. createView makes a bare ImageView that crops to fill, and
 * onBind loads each ad's image URL into it through GlideUtils with the radius fixed when the
 * holder is built.
 */
package com.bralavan.warehouse.utils.glide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralavan.warehouse.bean.SpecialResponse;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * A banner page: the ad's image, centre-cropped with corners of radius dp.
 */
public class ImageResourceViewHolder implements ViewHolder<SpecialResponse.ItemTypeAd> {
    private final int radius;

    public ImageResourceViewHolder(int radius) {
        this.radius = radius;
    }

    @Override
    public View createView(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(View itemView, SpecialResponse.ItemTypeAd data, int position, int pageSize) {
        // Every page this holder binds gets the same radius; position and pageSize are not used.
        GlideUtils.setImageWithRadius(itemView.getContext(), data.getImageUrl(), (ImageView) itemView, radius);
    }
}
