/*
 * Shows a preview image with the bg_watermark drawable laid over it as the image view's
 * foreground, set once after the base fragment builds its view.
 */
package com.bralavan.warehouse.base;

import android.os.Bundle;
import android.view.View;

import com.previewlibrary.view.BasePhotoFragment;
import com.bralavan.warehouse.R;

public class CertificationCircleFragment extends BasePhotoFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView.setForeground(requireActivity().getDrawable(R.mipmap.bg_watermark));
    }
}
