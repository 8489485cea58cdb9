/*
 * Shows a screen with a white toolbar and a fixed black centered title. Depending on the tapped
 * view, it closes itself or opens one of two other screens through their startThis methods. init
 * dereferences the toolbar fields, so it relies on them having been bound already.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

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

public class DataFlowVActivity extends BaseActivity {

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
    @BindView(R.id.ll_wode)
    LinearLayout llWode;
    @BindView(R.id.ll_shangqun)
    LinearLayout llShangqun;

    @Override
    protected int setLayout() {
        // The returned layout must contain every id bound in this class, or binding fails for a
        // missing view.
        return R.layout.activity_dataflow_v;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // After the base-class setTitleWhite call, the toolbar colours and back icon are set
        // directly on the bound views.
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("数据流量V值");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_wode, R.id.ll_shangqun})
    public void onClick(View v){
        // Dispatches on the view id. The ids handled here match those in the @OnClick annotation,
        // and any other id falls through with no action.
        switch (v.getId()){
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_wode:
                VStoreDataFlowVActivity.startThis(this);
                break;
            case R.id.ll_shangqun:
                BusinessGroupDataFlowVActivity.startThis(this);
                break;
        }
    }
}
