/*
 * Displays the outcome of a payment passed in as a serialized PayResultEventBusBean under
 * KEY_DATA. init reads that bean first and then fills the result text, payment method and amount,
 * so every later step relies on mPayResult. When the screen becomes visible after a successful
 * payment, a popup with a short sound is shown under the second button once per instance. The two
 * buttons lead either to the order list or, depending on the result, to a fresh main screen or
 * back out of this page.
 */
package com.bralavan.warehouse.ui.pay;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.order.MyOrderActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

public class PayResultActivity extends BaseActivity {
    /**
     * Extra key under which callers put the serialized result bean; SDPayResultActivity uses it.
     */
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_pay_result)
    TextView tvPayRecult;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    private PayResultEventBusBean mPayResult;
    /**
     * Set on the first popup so later onStart calls, such as returning from another screen, do not
     * show it again.
     */
    private boolean mPopShown;

    public void initView() {
        setTitleBlue2();
        String payResult = mPayResult.isSuccess ? "支付成功" : "支付失败";

        ToolbarBuilder.with(this)
                .setTitle("支付结果")
                .bind();
        tvPayRecult.setText(payResult);
        // Payment method and amount appear only on success; a failure shows just the result line.
        tvPayType.setVisibility(mPayResult.isSuccess ? View.VISIBLE : View.GONE);
        tvPayMoney.setVisibility(mPayResult.isSuccess ? View.VISIBLE : View.GONE);
        tvPayType.setText(String.format("支付方式：%s", mPayResult.isOnLinePay ? "在线支付" : "余额支付"));
        tvPayMoney.setText(String.format("支付金额：￥%s", mPayResult.money));
        // The second button reads as continue browsing on success and as pay again on failure,
        // matching the branch in onViewClicked.
        tvBtn2.setText(mPayResult.isSuccess ? "继续逛逛" : "重新支付");

    }


    @Override
    public void onBackPressed() {
        backPressed();
    }

    void backPressed() {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData must run before initView, because initView dereferences mPayResult.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPayResult = (PayResultEventBusBean) intent.getSerializableExtra(KEY_DATA);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_pay_result;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Wait until the anchor view is laid out before showing the popup
        tvBtn2.post(new Runnable() {
            @Override
            public void run() {
                // The flag is set before showPop, so a later post cannot show a second popup.
                if(mPayResult.isSuccess && !mPopShown) {
                    mPopShown = true;
                    showPop();
                }
            }
        });
    }

    private void showPop() {
        View elvesView = getLayoutInflater().inflate(R.layout.layout_elves_pop, null);
        PopWindowHelper elvesPop = new PopWindowHelper(elvesView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        elvesPop.setContentView(elvesView);
        // Measuring with unspecified sizes lets the wrap-content popup compute its size before it
        // is placed 57 dp below tvBtn2.
        elvesPop.getContentView().measure(0,0);
        elvesPop.showAsDropDown(tvBtn2,0, DkUIUtils.dpToPx(57));
        MediaPlayer mp = MediaPlayer.create(this, R.raw.elves_voice);
        mp.start();
        // Releases the player when the sound ends, so each popup frees its own player.
        mp.setOnCompletionListener(MediaPlayer::release);
    }

    @OnClick({R.id.tv_check_order, R.id.tv_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_order:
                // If checkLogin fails, the handler returns and this page stays open.
                if (!DataUtils.checkLogin(mContext, true)) {
                    return;
                }
                MyOrderActivity.startThis(mContext);
                finish();
                break;
            case R.id.tv_btn2:{
                if(mPayResult.isSuccess){
                    Intent intent = new Intent(this,MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the activities of the existing task, so
                    // pressing back from the main screen cannot return to this result page.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    // On failure this page just closes, returning to the previous screen in the
                    // stack.
                    finish();
                }

                break;
            }

        }
    }
}
