/*
 * Runs the first registration step: the user enters a mobile number and requests an SMS code. Once
 * the server confirms the six-digit code, the same button switches to handing the number, the
 * typed code and the server-issued check code to RegisterInfoActivity. The boolean
 * isBtnStateForRegist switches between these two modes, and the countdown timer, the check-code
 * callback and the click handler all read or set it. A WeChat path runs beside this: the Umeng
 * callback posts the WeChat profile to the server and either stores the returned session or opens
 * BindMobileActivity when the server answers 404. When the screen is opened from a link carrying
 * name and id query parameters, it also posts the inviter as a sticky event for the next screen.
 */
package com.bralavan.warehouse.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RegistAndLoginResponse;
import com.bralavan.warehouse.bean.ScanResultBean;
import com.bralavan.warehouse.bean.ThirdPardLogin;
import com.bralavan.warehouse.bean.VerLoginRequest;
import com.bralavan.warehouse.bean.VerRequestBody;
import com.bralavan.warehouse.bean.ebbean.EbLoginByRegist;
import com.bralavan.warehouse.bean.ebbean.InviteRegisterBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.BaseResponseBeanV1;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.register.bindmobile.BindMobileActivity;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class RegisterActivity extends BaseActivity {
    /**
     * Intent extra keys shared with RegisterInfoActivity, which reads the same three constants in
     * its init.
     */
    public static final String KEY_CHECK_CODE = "key_check_code";
    public static final String KEY_MOBILE_COODE = "key_mobile_code";
    public static final String KEY_MOBILE = "key_mobile";
    @BindView(R.id.textView4)
    TextView textView4;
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
     * Built from the WeChat profile in umAuthListener and passed to BindMobileActivity when the
     * server has no account for that user.
     */
    private ThirdPardLogin thirdPardLogin;
    /**
     * Created only after a code request succeeds, so it stays null until then; onDestroy cancels
     * it only after a null check.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Unregisters from events and cancels the countdown before teardown, so no later tick or
        // finish callback writes to tvButton.
        ebUnRegister();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Closes this screen when an EbLoginByRegist event arrives on the main thread; it is delivered
     * only while this activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginByRegist(EbLoginByRegist ebLoginByRegist) {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_regist;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: network calls are made directly through RetrofitHelper in this class.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        // A non-null data Uri means the screen was opened from a link, and its name and id query
        // parameters describe the inviter. The event is posted sticky because
        // RegisterInfoActivity, which consumes it, does not exist yet and receives it when it
        // registers.
        Uri data = getIntent().getData();
        if (data != null) {
            String queryName = data.getQueryParameter("name");
            String queryId = data.getQueryParameter("id");
            ScanResultBean bean = new ScanResultBean();
            bean.id = queryId;
            bean.name = queryName;
            InviteRegisterBus inviteRegisterBus = new InviteRegisterBus();
            inviteRegisterBus.scanResultBean = bean;
            EventBus.getDefault().postSticky(inviteRegisterBus);
        }
        ebRegister();
        ToolbarBuilder.with(this)
                .setTitle("注册登录")
                .bind();
        tvTitle.setTextColor(Color.WHITE);
        // The text has eight characters, so the span from index 6 to the end colours only its last
        // two characters, the log-in prompt; tapping textView4 just finishes this screen.
        SpannableString spannableString = new SpannableString("已经注册，去登录");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC60005")), 6, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView4.setText(spannableString);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the request button once the field holds at least 11 characters; the
                // actual format checks are left to getVer.
                boolean enabled = s.length() >= 11;
                tvButton.setEnabled(enabled);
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
                // Fires the server check as soon as the sixth character is entered, e.g. the last
                // digit of 123456; deleting back to five and retyping fires it again.
                if (s.length() == 6) {
                    checkCode();
                }
            }
        });
    }

    /**
     * Sends the mobile stored by getVer together with the typed code. On success the server's
     * check code is kept for regist, the countdown stops, and the button switches to register
     * mode, which also stops the timer callbacks from overwriting its text. On failure only the
     * server message is shown and the button stays in request mode.
     */
    private void checkCode() {
        VerLoginRequest verLoginRequest = new VerLoginRequest();
        verLoginRequest.mobile = mobile;
        verLoginRequest.code = etVerify.getText().toString();
        RetrofitHelper.getInstance().getApiService().checkCode(verLoginRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, this.getClass(), true, new DkListenerV1<String>() {
                    @Override
                    public void onSuccess(String checkCodeResult, String code, String message) {
                        mCheckCode = checkCodeResult;
                        tvButton.setEnabled(true);
                        // countDownTimer is non-null here because etVerify is shown only by
                        // onGetVerSuccess, which starts the timer first.
                        countDownTimer.cancel();
                        tvButton.setText("确认");
                        isBtnStateForRegist = true;
                    }

                    @Override
                    public void onFailure(String checkCodeResult, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // RegisterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * False while the button requests an SMS code, true once checkCode has confirmed one; nothing
     * in this class sets it back to false.
     */
    boolean isBtnStateForRegist;

    /**
     * One handler for all three clickable views, dispatched by view id; what tv_button does
     * depends on isBtnStateForRegist.
     */
    @OnClick({R.id.ll_weixin_login, R.id.textView4, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_weixin_login:
                // Asks Umeng for the WeChat user profile; the result arrives in
                // umAuthListener.onComplete.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN,umAuthListener);
                break;
            case R.id.textView4:
                finish();
                break;
            case R.id.tv_button:
                if (isBtnStateForRegist) {
                    regist();
                } else {
                    getVer();
                }
                break;
        }
    }

    /**
     * Server-issued value stored by checkCode and forwarded to RegisterInfoActivity as
     * KEY_CHECK_CODE; null until a check succeeds.
     */
    private String mCheckCode;

    /**
     * Hands the check code, the typed SMS code and the mobile to RegisterInfoActivity, then closes
     * this screen so that Back from the next screen does not return here.
     */
    private void regist() {
        Intent intent = new Intent(this, RegisterInfoActivity.class);
        intent.putExtra(KEY_CHECK_CODE, mCheckCode);
        String toString = etVerify.getText().toString();
        if (toString != null) {
            intent.putExtra(KEY_MOBILE_COODE, toString);
            intent.putExtra(KEY_MOBILE, mobile);
            startActivity(intent);
            finish();
        } else {
            DkToastUtils.showToast("请输入验证码");
        }
    }

    /**
     * Umeng callback for the WeChat authorisation; only onComplete acts, and errors and
     * cancellation do nothing.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        // Held so that the flatMap step can cancel the login chain after redirecting to
        // BindMobileActivity.
        private Subscription subscribe;

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Copies profile fields from Umeng's result map by key; a missing key leaves that
            // field null.
            thirdPardLogin = new ThirdPardLogin();
            thirdPardLogin.accessToken = map.get("accessToken");
            thirdPardLogin.headImgUrl = map.get("iconurl");
            thirdPardLogin.nickname = map.get("name");
            thirdPardLogin.openId = map.get("openid");
            thirdPardLogin.unionId = map.get("uid");
            subscribe = RetrofitHelper.getInstance().getApiService().wxLogin(thirdPardLogin)
                    .compose(BasePresenter.getTransformer())
                    .flatMap(new Func1<BaseResponseBeanV1<RegistAndLoginResponse>, Observable<BaseResponseBeanV1<RegistAndLoginResponse>>>() {
                        @Override
                        public Observable<BaseResponseBeanV1<RegistAndLoginResponse>> call(BaseResponseBeanV1<RegistAndLoginResponse> response) {
                            // 404: no account bound to this WeChat user yet, go bind a mobile number
                            if ("404".equals(response.code)) {
                                // The request code must match the check in onActivityResult.
                                Intent intent = new Intent(mContext, BindMobileActivity.class);
                                intent.putExtra("key_user_info", thirdPardLogin);
                                startActivityForResult(intent, LoginActivity.REQUEST_CODE_BIND_MOBILE);
                                subscribe.unsubscribe();
                            }
                            // The response is passed on unchanged in every case; only the 404
                            // branch adds the side effects above.
                            return Observable.just(response);

                        }
                    })
                    .subscribe(new DkSubscriberV1<>(mContext, this.getClass(),
                            true, new DkListenerV1<RegistAndLoginResponse>() {
                        @Override
                        public void onSuccess(RegistAndLoginResponse registAndLoginResponse, String code, String message) {
                            // A non-404 success stores the session through onLoginSuccess.
                            onLoginSuccess(registAndLoginResponse);
                        }

                        @Override
                        public void onFailure(RegistAndLoginResponse registAndLoginResponse, String code, String message) {
                            DkToastUtils.showToast(message);
                        }
                    }));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };
    /**
     * Trimmed number stored by getVer and reused by checkCode and regist, so both depend on a code
     * having been requested first.
     */
    private String mobile;

    /**
     * Validates the trimmed number in two steps, each with its own message, then requests a
     * registration SMS code; on failure the server message appears both in tv3 and as a toast.
     */
    private void getVer() {
        mobile = etPhone.getText().toString().trim();
        if (!DkCheckUtils.isMobile(mobile)) {
            DkToastUtils.showToast("请输入正确电话号");
        } else {
            if (!DkCheckUtils.isMobile(mobile, 11)) {
                DkToastUtils.showToast("手机号格式有误");
            } else {
                VerRequestBody verRequestBody = new VerRequestBody();
                verRequestBody.mobile = mobile;
                RetrofitHelper.getInstance().getApiService().getRegistVerCode(verRequestBody)
                        .compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<>(this, this.getClass(), true,
                                new DkListenerV1<Object>() {
                                    @Override
                                    public void onSuccess(Object baseResponseBean, String code, String message) {
                                        onGetVerSuccess();
                                    }

                                    @Override
                                    public void onFailure(Object baseResponseBean, String code, String message) {
                                        tv3.setText(message);
                                        DkToastUtils.showToast(message);
                                    }
                                }));
            }
        }
    }

    /**
     * Disables the button for the countdown and swaps the inputs: the phone field becomes
     * invisible, the code field visible, and the label now asks for the code.
     */
    private void onGetVerSuccess() {
        tvButton.setEnabled(false);
        countDown();
        tagText.setText("输入验证码");
        etPhone.setVisibility(View.INVISIBLE);
        etVerify.setVisibility(View.VISIBLE);
    }

    private void countDown() {
        // 60 000 ms in total with 1 000 ms ticks; each tick shows whole seconds left, e.g. 42 700
        // ms remaining displays 42秒.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // After checkCode has switched to register mode, ticks stop touching the button so
                // its confirm text stays.
                if (!isBtnStateForRegist) {
                    tvButton.setText(String.format("%s秒", millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // If the minute ends without a confirmed code, the button is re-enabled for
                // another request.
                if (!isBtnStateForRegist) {
                    tvButton.setEnabled(true);
                    tvButton.setText("获取验证码");
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when REQUEST_CODE_BIND_MOBILE returns BindMobileActivity.RESULT_CODE. Any
        // other result leaves this screen open.
        if (requestCode == LoginActivity.REQUEST_CODE_BIND_MOBILE && BindMobileActivity.RESULT_CODE == resultCode) {
            finish();
        }

    }

    /**
     * Persists the session fields under fixed preference keys, then continues with the member id.
     */
    private void onLoginSuccess(RegistAndLoginResponse response) {
        DkSPUtils.saveString("token", response.token);
        DkSPUtils.saveString("member_id", response.memberId);
        DkSPUtils.saveString("member_name", response.memberName);
        DkSPUtils.saveString("key_invitedid", response.inviteId);
        getUsrSig(response.memberId);

    }

    private void getUsrSig(String memberId) {
    }

    private void onGetUserSigSuccess(String memberId, String userSig) {
    }
}
