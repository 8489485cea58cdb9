/*
 * Final step of the application flow: a titled screen whose back and next buttons both close the
 * flow. Either click passes the classes of steps 1 and 2 to ActivityCollector.finishActivitys and
 * then finishes this screen itself.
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
import com.bralavan.warehouse.utils.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

public class ApplicationEPSSupport_3_Activity extends BaseActivity {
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
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @Override
    protected int setLayout() {
        return R.layout.activity_application_eps_3_support;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("\u7533\u8bf7\u5546\u7fa4\u521b\u4e1a\u6276\u6301");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

    }


    @OnClick({R.id.ll_toolbar_left, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // No break here: the back area falls through, so back and next run the identical exit.
            case R.id.ll_toolbar_left:
            case R.id.tv_next:
                List<Class> classes = new ArrayList<>();
                classes.add(ApplicationEPSSupport_1_Activity.class);
                classes.add(ApplicationEPSSupport_2_Activity.class);
                // The earlier step classes go to ActivityCollector before this screen finishes
                // itself.
                ActivityCollector.finishActivitys(classes);
                finish();
                break;
            default:
                break;
        }
    }
}
