/*
 * Screen for the flash-sale area. It hosts SecKillListFragment in ll_content under a white toolbar
 * with a black back icon and centered title. The back area closes it. Whenever it is destroyed it
 * posts a SeckillListBusBean on the default EventBus.
 */
package com.bralavan.warehouse.ui.main.sec_kill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.eventbus.SeckillListBusBean;

import org.greenrobot.eventbus.EventBus;

public class SecKillListActivity extends BaseActivity {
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
    @BindView(R.id.ll_content)
    FrameLayout llContent;

    @Override
    public BasePresenter<?> setPresenter() {
        // No presenter; the hosted fragment does the loading.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_seckill_list;
    }

    /**
     * Starts the screen with no extras.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, SecKillListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        tvToolbarCenter.setText("秒杀专区");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already has, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, new SecKillListFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including recreation such as rotation, after the superclass
        // teardown.
        EventBus.getDefault().post(new SeckillListBusBean());
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }
}
