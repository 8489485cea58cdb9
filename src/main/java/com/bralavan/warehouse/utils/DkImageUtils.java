/*
 * Image helpers: pull a file URL out of a JSON value, and encode a Bitmap as PNG bytes.
 */
package com.bralavan.warehouse.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片Url
 */
public class DkImageUtils {
    /**
     * A JSON object yields its "file" field, or "" if that field is absent; input that fails to
     * parse, such as a plain URL, is returned unchanged.
     */
    public static String getImageFileUrl(String url) {
        String returnUrl = url;
        try {
            JSONObject jsonObject = new JSONObject(url);
            returnUrl = jsonObject.optString("file");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return returnUrl;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG ignores the quality value; the bitmap is recycled only after its bytes are written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
