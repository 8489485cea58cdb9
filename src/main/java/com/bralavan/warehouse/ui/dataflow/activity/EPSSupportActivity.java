/*
 * Shows a screen with a white toolbar and a fixed black centered title. Tapping a row starts one
 * of two other activities with a plain explicit intent, and the back view closes the screen. init
 * dereferences bound toolbar fields, so they must already be bound.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;

public class EPSSupportActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_fuchiedu)
    LinearLayout llFuchiedu;
    @BindView(R.id.ll_chuangyefuchi)
    LinearLayout llChuangyefuchi;

    @Override
    protected int setLayout() {
        // The returned layout must contain every id bound in this class, or binding fails for a
        // missing view.
        return R.layout.activity_dataflow_eps;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Styles the toolbar, title colour and back icon directly on the bound views.
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_fuchiedu, R.id.ll_chuangyefuchi})
    public void onClick(View v) {
        // Dispatches on the view id among the ids listed in @OnClick. Any other id is ignored.
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_fuchiedu:
                // The intents carry no extras, so the started screens receive no data from this
                // one.
                startActivity(new Intent(this, EPSSupportQuotaActivity.class));
                break;
            case R.id.ll_chuangyefuchi:
                startActivity(new Intent(this, MyEPSSupportActivity.class));
                break;
        }
    }
}
