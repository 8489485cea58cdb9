package com.bralavan.warehouse.view.lib_zxing.activity;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Scanner area: shows the layout handed over by CodeUtils.setFragmentArgs and switches the back
 * camera's torch as CodeUtils.isLightEnable asks. It opens no camera stream, so it decodes nothing
 * itself and only keeps the callback; pictures are decoded by CodeUtils.analyzePhoto.
 */
public class CaptureFragment extends Fragment {
    private static WeakReference<Context> current = new WeakReference<>(null);
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        current = new WeakReference<>(getContext().getApplicationContext());
        applyTorch();
    }

    @Override
    public void onPause() {
        super.onPause();
        setTorch(getContext().getApplicationContext(), false);
        current = new WeakReference<>(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the next scanner screen starts with the light off, as its switch does
        CodeUtils.lightEnabled = false;
    }

    static void applyTorch() {
        Context context = current.get();
        if (context != null) {
            setTorch(context, CodeUtils.lightEnabled);
        }
    }

    private static void setTorch(Context context, boolean on) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Boolean flash = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (Boolean.TRUE.equals(flash) && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (Exception ignored) {
            // no camera or no torch: the switch stays a flag
        }
    }
}
