/*
 * Binds a toolbar, three user fields and a logistics RecyclerView, then sets the title and the
 * toolbar colour in init. No data is loaded and none of the bound views are filled here.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;

public class UNI02CheckLogisticsActivity extends BaseActivity {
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
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    /**
     * Bound as an EditText, so this field can be edited even though its name starts with tv.
     */
    @BindView(R.id.tv_userphone)
    EditText tvUserphone;
    /**
     * No adapter or layout manager is attached to this list here.
     */
    @BindView(R.id.rv_logist)
    RecyclerView rvLogist;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_check_logistics;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvToolbarCenter.setText("物流信息");
        // Same toolbar colour as the settlement screen, read without a theme.
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
    }
}
