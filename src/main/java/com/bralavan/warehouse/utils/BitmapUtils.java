/*
 * Bitmap helpers that shrink a bitmap toward a target encoded size, scale one to given dimensions,
 * and decode a raw resource. ImageCompress measures the JPEG size and leaves the resizing to
 * zoomImage.
 */
package com.bralavan.warehouse.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * 压缩图片大小（kb）
     *
     * @param image   bitmap
     * @param sizekb  指定大小
     */
    public static Bitmap ImageCompress(Bitmap image, double sizekb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);


        // The bitmap is encoded at full JPEG quality only to measure it. The integer division
        // truncates to whole kilobytes before widening, so 1500 bytes counts as 1 kB.
        double kb = baos.toByteArray().length / 1024;
        if (kb > sizekb) {
            // Both sides are divided by the square root of the ratio, so the pixel count drops by
            // the ratio. For example, 400 kB against a 100 kB target gives zoom 4, and 1000x800
            // becomes 500x400. The result is not measured again.
            double zoom = kb / sizekb;
            double w = image.getWidth();
            double h = image.getHeight();
            image = zoomImage(image, w / Math.sqrt(zoom), h / Math.sqrt(zoom));
        }
        return image;
    }

    /**
     * 对图片进行缩放
     *
     * @param bgimage   原bitmap
     * @param newWidth  指定宽
     * @param newHeight 指定高
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Scales the whole source area through the matrix with filtering on, so the output is
        // about newWidth by newHeight. The source bitmap is left as it was.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }


    /**
     * 根据资源 id 获取bitmap
     *
     * @param resouceId 资源id
     */
    public static Bitmap resoucesToBitmap(Context context, int resouceId) {
        InputStream inStream = context.getResources().openRawResource(resouceId);
        // The drawable decodes the stream in its constructor, so the stream can be closed right
        // afterwards; a failing close is ignored.
        BitmapDrawable drawable = new BitmapDrawable(inStream);
        try {
            inStream.close();
        } catch (IOException ignored) {
        }
        return drawable.getBitmap();
    }

}
