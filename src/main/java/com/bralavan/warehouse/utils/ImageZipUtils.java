package com.bralavan.warehouse.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file for upload: at most 1280 px on the long side, JPEG quality 80, written to
 * the cache folder.
 */
public class ImageZipUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /** The path of the compressed copy, or the original path when it cannot be read or written. */
    public static String getZipImagePathDefault(Context context, String path) {
        if (path == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return path;
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) return path;
        File out = new File(context.getCacheDir(), "zip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            DkLogUtils.e("ImageZipUtils", e.toString());
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
