/*
 * Feedback screen with a blue toolbar titled "意见反馈", the back area and one submit button. Both
 * clickable views are routed to onClick, which tells them apart by id. Submit shows a "提交成功" toast
 * and closes the screen, and back only closes it.
 */
package com.bralavan.warehouse.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;

public class UserReportActivity extends BaseActivity {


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
    @BindView(R.id.button5)
    Button button5;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        // Sets the toolbar background explicitly to blue_bg2 after setTitleBlue2.
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg2));
        tvToolbarCenter.setText("意见反馈");
    }

    /**
     * Both ids share this handler, so each id needs its own case; an id without a case is ignored.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.button5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.button5:
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }


    @Override
    protected int setLayout() {
        // The base class uses this id as the screen's layout.
        return R.layout.activity_user_report;
    }

}
