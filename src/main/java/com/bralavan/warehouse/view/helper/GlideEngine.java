package com.bralavan.warehouse.view.helper;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bralavan.warehouse.utils.DkUIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector, and the app's plain Glide loads (url or local path).
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows placeholder while loading and when the load fails. */
    public void loadImage(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Centre-cropped with corners of radius dp. */
    public void loadRoundImage(Context context, String url, int radius, ImageView imageView) {
        Glide.with(context).load(url).apply(roundOptions(imageView, radius)).into(imageView);
    }

    /** Rounded as above, with placeholder while loading and when the load fails. */
    public void loadRoundImage(Context context, String url, int radius, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(context).load(url).apply(roundOptions(imageView, radius).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    private static RequestOptions roundOptions(ImageView imageView, int radius) {
        return new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(Math.max(1, DkUIUtils.dpToPx(imageView.getResources(), radius))));
    }
}
