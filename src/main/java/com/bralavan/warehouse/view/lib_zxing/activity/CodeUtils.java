/*
 * analyzePhoto decodes a still bitmap synchronously on the caller's thread and reports through the
 * callback. setFragmentArgs puts a layout id into a CaptureFragment's arguments under LAYOUT_ID,
 * which onCreateView reads back. isLightEnable stores the torch flag and asks CaptureFragment to
 * apply it; the flag only reaches the torch while a capture fragment is resumed.
 */
package com.bralavan.warehouse.view.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR helpers: decodes codes in still pictures with ZXing, hands CaptureFragment its layout, and
 * keeps the torch switch that the capture screen follows.
 */
public class CodeUtils {
    /**
     * Argument key read by CaptureFragment; when the key is missing or 0, a plain FrameLayout is
     * used instead.
     */
    public static final String LAYOUT_ID = "layout_id";

    /**
     * Package-private so CaptureFragment can read it and reset it to false in onDestroy.
     */
    static boolean lightEnabled;

    public static void analyzePhoto(Bitmap bitmap, AnalyzeCallback analyzeCallback) {
        Result result = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            // One int per pixel: a 1000×1000 bitmap needs 1,000,000 ints, about 4 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            // TRY_HARDER spends more time searching for a code; CHARACTER_SET sets how payload
            // bytes are read as text.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            try {
                result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            } catch (Exception e) {
                result = null;
            }
        }
        // Decoding has already run by this point, even when there is no callback.
        if (analyzeCallback == null) {
            return;
        }
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    public static void setFragmentArgs(CaptureFragment captureFragment, @LayoutRes int layoutId) {
        // -1 leaves the arguments as they were, so the fragment falls back to a plain frame unless
        // they were set earlier.
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public static void isLightEnable(boolean isEnable) {
        lightEnabled = isEnable;
        CaptureFragment.applyTorch();
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
