package com.bralavan.warehouse.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with Glide. Pictures show R.mipmap.ic_default_img while loading or on failure,
 * avatars R.mipmap.header_default; level badges show nothing until loaded.
 */
public class GlideUtils {
    private static final int DEFAULT_IMG = R.mipmap.ic_default_img;
    private static final int DEFAULT_HEAD = R.mipmap.header_default;
    /** Corner radius of setImageRadius, in dp. */
    private static final int RADIUS_DP = 5;

    private static RequestManager with(Context ctx, ImageView iv) {
        return Glide.with(ctx != null ? ctx : iv.getContext());
    }

    public static void setImageWithUrl(Context ctx, String url, ImageView iv) {
        setImageWithUrl(ctx, url, iv, DEFAULT_IMG);
    }

    public static void setImageWithUrl(Context ctx, @DrawableRes int res, ImageView iv) {
        with(ctx, iv).load(res).into(iv);
    }

    public static void setImageWithUrl(Context ctx, String url, ImageView iv, @DrawableRes int placeholder) {
        with(ctx, iv).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(iv);
    }

    /** Centre-cropped with corners of radius dp. */
    public static void setImageWithRadius(Context ctx, String url, ImageView iv, int radius) {
        with(ctx, iv).load(url).apply(new RequestOptions().placeholder(DEFAULT_IMG).error(DEFAULT_IMG)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DkUIUtils.dpToPx(iv.getResources(), radius)))))
                .into(iv);
    }

    /** An avatar, cut to a circle. */
    public static void setImageHeader(Context ctx, String url, ImageView iv) {
        with(ctx, iv).load(url).apply(new RequestOptions().placeholder(DEFAULT_HEAD).error(DEFAULT_HEAD).circleCrop())
                .into(iv);
    }

    /** A level or certificate badge, as it is. */
    public static void setLevelWithUrl(Context ctx, String url, ImageView iv) {
        with(ctx, iv).load(url).into(iv);
    }

    /** Centre-cropped with 5dp corners; no cross-fade, so a CircleImageView can take it too. */
    public static void setImageRadius(Context ctx, String url, ImageView iv) {
        with(ctx, iv).load(url).apply(new RequestOptions().placeholder(DEFAULT_IMG).error(DEFAULT_IMG).dontAnimate()
                .transform(new CenterCrop(), new RoundedCorners(DkUIUtils.dpToPx(iv.getResources(), RADIUS_DP))))
                .into(iv);
    }

    /** A picture cut to a circle. */
    public static void setCircleConnerImage(Context ctx, String url, ImageView iv) {
        with(ctx, iv).load(url).apply(new RequestOptions().placeholder(DEFAULT_IMG).error(DEFAULT_IMG).circleCrop())
                .into(iv);
    }
}
