/*
 * Shows a certificate image whose URL arrives as the "imgUrl" intent extra, under a blue toolbar
 * whose left area closes the screen.
 */
package com.bralavan.warehouse.ui.mine.setting.certification;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.utils.glide.GlideUtils;

/**
 * Shows the licence image uploaded on CertificationStoreActivity (extra "imgUrl"); a tap enlarges it.
 */
public class CertificationStoreInfoActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_certification_store_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg2));
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("数字店认证");
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());

        // A missing or empty extra returns early, leaving the image view unloaded and without a
        // click listener.
        String imgUrl = getIntent().getStringExtra("imgUrl");
        ImageView iv = findViewById(R.id.iv_certificate);
        if (TextUtils.isEmpty(imgUrl)) return;
        GlideUtils.setImageWithUrl(this, imgUrl, iv);
        // The listener is set only after a load has started, so a screen with no image never
        // reacts to taps.
        iv.setOnClickListener(v -> PhotoUtil.CheckBigPhoto(this, imgUrl, iv));
    }
}
