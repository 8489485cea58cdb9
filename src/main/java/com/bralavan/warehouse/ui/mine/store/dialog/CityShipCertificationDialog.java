/*
 * Shows a certificate image in a dialog. The URL passed to the two-argument constructor is loaded
 * by GlideEngine into iv_shipcertification once the layout is set and bound in onCreate.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.helper.GlideEngine;

/**
 * 证书弹框
 */
public class CityShipCertificationDialog extends Dialog {
    @BindView(R.id.iv_shipcertification)
    ImageView ivShipcertification;
    private Context mContext;
    /**
     * Set only by the (Context, String) constructor, like mContext, so the image load in onCreate
     * needs that constructor.
     */
    private String mImgUrl;
    public CityShipCertificationDialog(Context context, String imgUrl) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mImgUrl = imgUrl;
    }

    public CityShipCertificationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CityShipCertificationDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_cityshipcertification_dialog);
        ButterKnife.bind(this);
        // Runs after binding, because ivShipcertification stays null until ButterKnife.bind.
        GlideEngine.createGlideEngine().loadImage(mContext,mImgUrl,ivShipcertification);
    }


}
