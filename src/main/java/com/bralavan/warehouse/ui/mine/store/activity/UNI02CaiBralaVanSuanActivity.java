/*
 * Sets up a screen with only a toolbar and a money text view. init sets the title and the toolbar
 * colour, but loads no data and never writes to tvAllmoney.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;

public class UNI02CaiBralaVanSuanActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_allmoney)
    TextView tvAllmoney;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_cai_wu_jie_suan;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // Returning null means this screen uses no presenter.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvToolbarCenter.setText("财务结算");
        // Resources.getColor(int) without a theme is the older overload, and it reads the plain
        // colour value.
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
    }
}
