package com.bralavan.warehouse.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bralavan.warehouse.utils.DkUIUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideImageManager {

    /** Centre-crops to the target size and rounds the corners by 5dp. */
    public static class GlideRoundTransform extends BitmapTransformation {
        private static final String ID = "com.bralavan.warehouse.utils.glide.GlideRoundTransform";
        private final int radius;

        public GlideRoundTransform(Context context) {
            radius = DkUIUtils.dpToPx(context.getResources(), 5);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return TransformationUtils.roundedCorners(pool, cropped, radius);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() * 31 + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
            messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        }
    }
}
