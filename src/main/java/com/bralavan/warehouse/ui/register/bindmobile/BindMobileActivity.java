/*
 * Binds a phone number to a third-party login in two steps on one button. While isBtnStateForBind
 * is false, a click runs getVer, which requests an SMS code, swaps the phone field for the code
 * field and starts a 60-second countdown on the button. Once six or more code characters are
 * typed, checkCode verifies them, stops the countdown, relabels the button and sets the flag, so
 * the next click runs verLogin instead. verLogin sends the number, code and any third-party info
 * from the intent; on success the returned session values are saved, a refresh event is posted and
 * the screen finishes with RESULT_CODE.
 */
package com.bralavan.warehouse.ui.register.bindmobile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.H5LoginBody;
import com.bralavan.warehouse.bean.H5LoginResponse;
import com.bralavan.warehouse.bean.LoginSuccessRefreshBean;
import com.bralavan.warehouse.bean.ThirdPardLogin;
import com.bralavan.warehouse.bean.VerLoginRequest;
import com.bralavan.warehouse.bean.VerRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity {

    /**
     * Passed to setResult after a successful login.
     */
    public static final int RESULT_CODE = 211;

    public static final String KEY_MOBILE = "key_mobile";
    public static final String KEY_CHECK_CODE= "key_check_code";
    public static final String KEY_MOBILE_COODE = "key_mobile_code";

    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;

    @BindView(R.id.tv_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.textView3)
    TextView tv3;

    @BindView(R.id.textView)
    TextView tagText;

    /**
     * 输入验证码获取倒计时
     */
    private CountDownTimer timer;
    /**
     * Set by getVer and sent by checkCode; verLogin reads the phone field again rather than this
     * value.
     */
    private String mobile;//手机号
    private String mCheckCode;
    /**
     * False while the button requests codes. checkCode's success sets it, after which clicks log
     * in and the countdown callbacks leave the button alone.
     */
    boolean isBtnStateForBind;
    /**
     * Rebuilt on every verLogin call, so no values from an earlier attempt carry over.
     */
    private H5LoginBody h5LoginBody;
    //第三方登录其他信息
    private ThirdPardLogin thirdPardLogin;

    @Override
    protected int setLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter; the network calls below are made directly from the activity.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        Intent intent = getIntent();
        if (intent != null) {
            //第三方信息
            thirdPardLogin = intent.getParcelableExtra("key_user_info");
        }
        //初始化标题栏
        ToolbarBuilder.with(this).setTitle("绑定第三方").bind();
        tvTitle.setTextColor(Color.WHITE);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only at 11 or more characters, e.g. 10 typed digits keep
                // it disabled.
                boolean enable = s.length() >= 11;
                tvButton.setEnabled(enable);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so at six or more characters each further edit sends
                // another check, e.g. typing a seventh digit calls checkCode again.
                if (etVerify.length() >= 6) {
                    //输入满6位后校验验证码
                    checkCode();
                }
            }
        });
    }

    private void checkCode() {
        //验证验证码
        VerLoginRequest verLoginRequest = new VerLoginRequest();
        verLoginRequest.mobile = mobile;
        // Sends the mobile saved by getVer with the code as typed, without trimming.
        verLoginRequest.code = etVerify.getText().toString();
        RetrofitHelper.getInstance().getApiService()
                .checkCode(verLoginRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, this.getClass(), true,
                        new DkListenerV1<String>() {
                    @Override
                    public void onSuccess(String data, String code, String message) {
                        mCheckCode = data;//保存验证结果
                        // onGetVerSuccess disabled the button for the countdown, so it must be
                        // enabled again here for the confirm click.
                        tvButton.setEnabled(true);
                        timer.cancel();
                        tvButton.setText("确认");
                        // From here on, onViewClicked routes to verLogin.
                        isBtnStateForBind = true;
                    }

                    @Override
                    public void onFailure(String data, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }


    @OnClick({R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // The flag, not the button label, decides which step runs.
                if (isBtnStateForBind) {
                    verLogin();
                } else {
                    getVer();
                }
                break;
            default:
                break;
        }
    }

    private void verLogin() {
        h5LoginBody = new H5LoginBody();
        // etPhone only turned invisible after the code request, so it still holds the number that
        // was entered.
        String mobile = etPhone.getText().toString().trim();

        String sms = etVerify.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            DkToastUtils.showToast("请输入手机号");
            return;
        }
        // The number must pass DkCheckUtils.isMobile with length 11 before any request is sent.
        if (!DkCheckUtils.isMobile(mobile, 11)) {
            DkToastUtils.showToast("手机号格式不正确");
            return;
        }
        h5LoginBody.setMobile(mobile);
        if (TextUtils.isEmpty(sms)) {
            DkToastUtils.showToast("请输入验证码");
            return;
        }
        h5LoginBody.setCode(sms);
        // Without third-party info, the request carries only the mobile and the code.
        if (thirdPardLogin != null) {
            h5LoginBody.setWx(thirdPardLogin);
        }
        RetrofitHelper.getInstance().getApiService()
                .h5Login(h5LoginBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, getClass(), true, new DkListenerV1<H5LoginResponse>() {
                    @Override
                    public void onSuccess(H5LoginResponse h5LoginResponse, String code, String message) {
                        onLoginSuccess(h5LoginResponse);
                    }

                    @Override
                    public void onFailure(H5LoginResponse h5LoginResponse, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    private void onLoginSuccess(H5LoginResponse h5LoginResponse) {
        // These four values are stored under fixed keys through DkSPUtils before other screens are
        // told about the login.
        DkSPUtils.saveString("token", h5LoginResponse.token);
        DkSPUtils.saveString("member_id", h5LoginResponse.memberId);
        DkSPUtils.saveString("member_name", h5LoginResponse.memberName);
        DkSPUtils.saveString("key_invitedid", h5LoginResponse.inviteId);
        // Posted on the default EventBus so subscribers can refresh for the new login.
        EventBus.getDefault().post(new LoginSuccessRefreshBean());
        getUsrSig(h5LoginResponse.memberId);
        // The login and register screens that started this one close on RESULT_CODE.
        setResult(RESULT_CODE);
        finish();
    }

    private void getVer() {
        // Stored in the field so checkCode can send the same number with the code.
        mobile = etPhone.getText().toString().trim();
        if (!DkCheckUtils.isMobile(mobile, 11)) {
            DkToastUtils.showToast("手机号格式有误");
            return;
        }
        VerRequestBody body = new VerRequestBody();
        body.mobile = mobile;
        RetrofitHelper.getInstance().getApiService()
                .getLoginAndResetPwdVerCode(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, this.getClass(), true,
                        new DkListenerV1<Object>() {
                            @Override
                            public void onSuccess(Object data, String code, String message) {
                                DkLogUtils.d(data.toString());
                                onGetVerSuccess();
                            }

                            @Override
                            public void onFailure(Object data, String code, String message) {
                                // The failure message is shown in tv3 and also as a toast.
                                tv3.setText(message);
                                DkToastUtils.showToast(message);
                            }
                        }));
    }

    private void onGetVerSuccess() {
        // The button stays disabled until the countdown ends or a code is verified.
        tvButton.setEnabled(false);
        countDown();
        tagText.setText("输入验证码");
        // INVISIBLE keeps the field's text and layout space, so verLogin can still read the
        // number.
        etPhone.setVisibility(View.INVISIBLE);
        etVerify.setVisibility(View.VISIBLE);
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // Runs for 60000 ms with ticks every 1000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isBtnStateForBind) {
                    // Integer division truncates the remaining time, e.g. 42500 ms left shows
                    // "42秒".
                    tvButton.setText(String.format("%s秒", (millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // If no code was verified in time, the button is enabled again and, with the flag
                // still false, a click requests a new code.
                if (!isBtnStateForBind) {
                    tvButton.setEnabled(true);
                    tvButton.setText("获取验证码");
                }
            }
        };
        timer.start();
    }

    private void getUsrSig(String userId) {
    }

    /**
     * 获取userSig成功
     */
    private void onGetUserSigSuccess(String userSig, String userId) {
    }

}
