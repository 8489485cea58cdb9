/*
 * Shows the result of a payment from the PayResultEventBusBean passed under KEY_DATA: success or
 * failure text, and on success the payment type and amount. init reads the bean and then fills the
 * views from it, so the activity must be started with that extra. On each start after a successful
 * payment a popup opens under the main button and a sound from the assets plays. The main button
 * goes home after success and back after failure, and the second button opens the user's orders
 * once they are logged in.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.io.IOException;

public class CommentResultActivity extends BaseActivity {

    /**
     * result
     */
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_pay_result)
    TextView tvPayRecult;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    /**
     * initView and onStart read this without a null check, so it must be present in the starting
     * intent.
     */
    private PayResultEventBusBean mPayResult;

    @Override
    protected int setLayout() {
        return R.layout.layout_pay_result;
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen, the same as the failure path of the main button.
        backPressed();
    }

    void backPressed() {
        finish();
    }



    @Override
    protected void init(Bundle savedInstanceState) {
        // The bean has to be read before initView fills the texts from it.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPayResult = (PayResultEventBusBean) intent.getSerializableExtra(KEY_DATA);
        }
    }

    public void initView() {
        String payRecult = mPayResult.isSuccess ? "支付成功" : "支付失败";
        ToolbarBuilder toolbarBuilder = ToolbarBuilder.with(this)
                .setTitle( "支付结果");
        toolbarBuilder.bind();
        tvPayRecult.setText(payRecult);
        // On failure the payment type and amount are hidden and the button offers to pay again.
        tvPayType.setVisibility(mPayResult.isSuccess ? View.VISIBLE : View.GONE);
        tvPayMoney.setVisibility(mPayResult.isSuccess ? View.VISIBLE : View.GONE);
        tvPayType.setText(String.format("支付方式：%s", mPayResult.isOnLinePay ? "在线支付" : "余额支付"));
        tvPayMoney.setText(String.format("支付金额：￥%s", mPayResult.money
        ));
        tvBtn2.setText(mPayResult.isSuccess ? "继续逛逛" : "重新支付");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Posting waits until tvBtn2 is attached and laid out, since the popup is anchored to it;
        // as this runs in onStart, the popup and sound come back each time the screen returns to
        // view.
        tvBtn2.post(() -> {
            if (mPayResult.isSuccess) showPop();
        });

    }


    private void showPop() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_elves_pop, null);
        PopWindowHelper popWindowHelper = new PopWindowHelper(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowHelper.setContentView(contentView);
        // Measuring with 0 (unspecified) lets the content take its own wrap size before it is
        // shown.
        popWindowHelper.getContentView().measure(0, 0);
        popWindowHelper.showAsDropDown(tvBtn2, 0, DkUIUtils.dpToPx(57));
        // The player is released either when the sound finishes or in the catch block when the
        // asset cannot be opened or prepared; the asset descriptor can be closed once
        // setDataSource has returned.
        MediaPlayer mediaPlayer = new MediaPlayer();
        AssetManager assets = getResources().getAssets();
        try {
            AssetFileDescriptor fileDescriptor = assets.openFd("elves_voice.mp3");
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.setOnCompletionListener(mp -> mp.release());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_btn2, R.id.tv_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn2:
                // After success the task is cleared and MainActivity starts fresh; after failure
                // this screen closes so the user can pay again.
                if (mPayResult.isSuccess) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.tv_check_order:
                // Opens the order list only when DataUtils.checkLogin reports a login, and closes
                // this screen afterwards.
                boolean isLogin = DataUtils.checkLogin(mContext, true);
                if (!isLogin) return;
                MyOrderActivity.startThis(mContext);
                finish();
                break;
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
