/*
 * Runs the login screen in two modes, SMS-code login and password login, plus WeChat login through
 * the social SDK. The isVerLogin flag picks which panel is shown and whether the login button
 * calls verLogin or pwdLogin. One text watcher class keeps the delete icons and button states in
 * step with the active panel's fields. Every successful login ends in onLoginSuccess, which stores
 * the session values, posts a refresh event and opens the main screen. A WeChat user with no bound
 * account is sent to BindMobileActivity for a result, and a 60-second timer holds the get-code
 * button between requests.
 */
package com.bralavan.warehouse.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.LoginSuccessRefreshBean;
import com.bralavan.warehouse.bean.PwdLoginRequest;
import com.bralavan.warehouse.bean.RegistAndLoginResponse;
import com.bralavan.warehouse.bean.ThirdPardLogin;
import com.bralavan.warehouse.bean.VerLoginRequest;
import com.bralavan.warehouse.bean.VerRequestBody;
import com.bralavan.warehouse.bean.ebbean.EbLoginByRegist;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.BaseResponseBeanV1;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.register.RegisterActivity;
import com.bralavan.warehouse.ui.register.bindmobile.BindMobileActivity;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PhoneUtils;
import com.bralavan.warehouse.view.helper.OffLinePushTokenHelper;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * Needs no presenter: setPresenter returns null and each request goes straight through
 * RetrofitHelper, with outcomes handled by inline DkListenerV1 callbacks.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Extra key under which the WeChat profile, as a ThirdPardLogin, is handed to
     * BindMobileActivity.
     */
    public static final String KEY_USER_INFO = "key_user_info";
    /**
     * Request code that onActivityResult checks to recognise the result returned by the
     * bind-mobile screen.
     */
    public static final int REQUEST_CODE_BIND_MOBILE  = 0xe8;

    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.ll_ver)
    LinearLayout      llVer;
    @BindView(R.id.ver_et_phone)
    EditText          verEtPhone;
    @BindView(R.id.ver_delete_phone)
    View              llVerDeletePhone;
    @BindView(R.id.ver_tv_code)
    TextView          verTvCode;
    @BindView(R.id.ver_delete_vercode)
    View              llDeleteVerCode;
    @BindView(R.id.ll_pwd)
    LinearLayout      llPwd;
    @BindView(R.id.et_phone)
    EditText          etPhone;
    @BindView(R.id.delete_phone)
    View              llDeletePhone;
    @BindView(R.id.et_password)
    EditText          etPassword;
    @BindView(R.id.delete_pwd)
    View              lldeletePwd;
    @BindView(R.id.tv_login)
    TextView          tvLogin;
    @BindView(R.id.tv_forget_password)
    TextView          tvForgetPassword;
    /**
     * True while the SMS-code panel is active. The login-type label toggles it, and
     * resetLoginType, the login button, the text watcher and the countdown ticks all read it.
     */
    boolean isVerLogin = true;

    //第三方登陆
    private ThirdPardLogin    thirdPardLogin;
    /**
     * Receives the outcome of the WeChat profile request. Only onComplete acts; start, error and
     * cancel are ignored.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        // Kept so the flatMap step can cancel this same request once the server reports that no
        // account is bound.
        private Subscription subscribe;

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Maps the SDK's profile keys onto the request body, e.g. the "uid" entry becomes
            // unionId and "iconurl" becomes headImgUrl.
            thirdPardLogin = new ThirdPardLogin();
            thirdPardLogin.accessToken = map.get("accessToken");
            thirdPardLogin.headImgUrl = map.get("iconurl");
            thirdPardLogin.nickname = map.get("name");
            thirdPardLogin.openId = map.get("openid");
            thirdPardLogin.unionId = map.get("uid");
            subscribe = RetrofitHelper.getInstance()
                    .getApiService()
                    .wxLogin(thirdPardLogin)
                    .compose(BasePresenter.getTransformer())
                    .flatMap(new Func1<BaseResponseBeanV1<RegistAndLoginResponse>, Observable<BaseResponseBeanV1<RegistAndLoginResponse>>>() {
                        @Override
                        public Observable<BaseResponseBeanV1<RegistAndLoginResponse>> call(BaseResponseBeanV1<RegistAndLoginResponse> registAndLoginResponse) {

                            // no account bound to this WeChat login yet: bind a mobile number first
                            if ("404".equals(registAndLoginResponse.code)) {
                                Intent intent = new Intent(mContext, BindMobileActivity.class);
                                intent.putExtra(KEY_USER_INFO, thirdPardLogin);
                                startActivityForResult(intent, REQUEST_CODE_BIND_MOBILE);
                                // Cancels the stored subscription after the bind screen is
                                // launched. The bind screen's result, handled in onActivityResult,
                                // then decides whether this screen closes.
                                subscribe.unsubscribe();
                            }

                            return Observable.just(registAndLoginResponse);
                        }
                    })
                    .subscribe(new DkSubscriberV1<>(mContext, getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {
                        @Override
                        public void onSuccess(RegistAndLoginResponse response, String code, String msg) {
                            onLoginSuccess(response);
                        }

                        @Override
                        public void onFailure(RegistAndLoginResponse response, String code, String msg) {
                            DkToastUtils.showToast(msg);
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
     * Entry point for other screens; opens this screen with no extras and expects no result.
     */
    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * INVISIBLE rather than GONE keeps room for both panels, so switching modes does not shift the
     * layout. The toggle label always names the mode opposite to the toolbar title, and the
     * forgot-password link appears only in password mode.
     */
    private void resetLoginType() {
        llVer.setVisibility(isVerLogin ? View.VISIBLE : View.INVISIBLE);
        llPwd.setVisibility(isVerLogin ? View.INVISIBLE : View.VISIBLE);
        ToolbarBuilder.with(this).setTitle(isVerLogin ? "验证码登录" : "密码登录").bind();
        tvLoginType.setText(isVerLogin ? "密码登录" : "验证码登录");
        tvForgetPassword.setVisibility(isVerLogin ? View.GONE : View.VISIBLE);
    }


    /**
     * Closes this screen when an EbLoginByRegist event arrives on the main thread. It depends on
     * ebRegister in init to be delivered at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginByRegist(EbLoginByRegist ebLoginByRegist) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes the ebRegister made in init, so no events reach this screen after it is
        // destroyed.
        ebUnRegister();
        // Cancelling the timer stops onTick and onFinish from touching the code button after the
        // screen is gone. The null check covers leaving before any code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ebRegister();
        tvTitle.setTextColor(0xFFFFFFFF);

        // Applies the starting SMS-code mode to the panels and labels before the watchers are
        // attached.
        resetLoginType();
        // Each field gets its own watcher instance, but every instance re-checks the whole active
        // panel, so typing in any field refreshes every button and icon.
        verEtPhone.addTextChangedListener(new MyTextWatcher());
        verTvCode.addTextChangedListener(new MyTextWatcher());
        etPhone.addTextChangedListener(new MyTextWatcher());
        etPassword.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick and @OnLongClick handlers to the views of
        // the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Long-pressing the WeChat button deletes the stored authorisation, so the next tap asks
     * WeChat to authorise again.
     */
    @OnLongClick(R.id.ll_weixin_login)
    public void onLongClick(View view) {
        if (view.getId() == R.id.ll_weixin_login) {
            //删除微信授权记录
            UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        }
    }


    @OnClick({R.id.ver_delete_phone, R.id.ver_delete_vercode, R.id.delete_phone, R.id.delete_pwd,
            R.id.tv_login, R.id.tv_register, R.id.tv_login_type, R.id.tv_forget_password, R.id.tv_check_num,
            R.id.ll_weixin_login, R.id.ll_qq_login, R.id.ll_weibo_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_num://获取验证码
                String phoneNum = verEtPhone.getText().toString().trim();
                // The phone must pass both DkCheckUtils.isMobile and PhoneUtils.isPhone before any
                // request. sendVerCode then adds its own 11-digit check.
                if (!DkCheckUtils.isMobile(phoneNum)) {
                    DkToastUtils.showToast("请输入正确电话号");
                    return;
                }
                if (!PhoneUtils.isPhone(phoneNum)) {
                    DkToastUtils.showToast("请输入正确的手机号");
                    return;
                }

                sendVerCode();
                break;

            case R.id.ver_delete_phone://清除手机号
                verEtPhone.setText("");
                break;

            case R.id.ver_delete_vercode://清楚验证码
                verTvCode.setText("");
                break;

            case R.id.tv_login://登录
                if (isVerLogin) {
                    verLogin();
                } else {
                    pwdLogin();
                }
                break;

            case R.id.tv_forget_password://忘记密码
                ForgetPasswordActivity.startThis(this, "忘记密码", "");
                break;

            case R.id.tv_login_type://切换登录类型
                isVerLogin = !isVerLogin;
                resetLoginType();
                // Switching modes changes no text, so no watcher fires on its own. Calling
                // onTextChanged by hand recomputes the login button and delete icons for the newly
                // shown panel.
                new MyTextWatcher().onTextChanged("", 0, 0, 0);
                break;

            case R.id.tv_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.delete_phone://清除手机号
                etPhone.setText("");
                break;

            case R.id.delete_pwd://清除密码
                etPassword.setText("");
                break;


            case R.id.ll_weixin_login://微信登录
                // The profile result arrives asynchronously in umAuthListener.onComplete, which
                // makes the server login call.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN,
                        umAuthListener);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only BindMobileActivity.RESULT_CODE from the bind screen closes the login screen. Any
        // other result, including a cancel, leaves it open.
        if (requestCode == REQUEST_CODE_BIND_MOBILE && BindMobileActivity.RESULT_CODE == resultCode) {
            finish();
        }
    }


    /**
     * The username field accepts a phone number or a user name. Both inputs are trimmed, and if
     * either is empty a toast is shown and no request is sent.
     */
    private void pwdLogin() {
        PwdLoginRequest r = new PwdLoginRequest();
        String username = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            DkToastUtils.showToast("请输入手机号或用户名");
            return;
        }
        r.username = username;

        if (TextUtils.isEmpty(pwd)) {
            DkToastUtils.showToast("请输入验证码");
            return;
        }
        r.password = pwd;

        RetrofitHelper.getInstance()
                .getApiService()
                .pwdLogin(r)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, this.getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {
                    @Override
                    public void onSuccess(RegistAndLoginResponse response, String code, String msg) {
                        onLoginSuccess(response);
                    }

                    @Override
                    public void onFailure(RegistAndLoginResponse response, String code, String msg) {
                        DkToastUtils.showToast(msg);
                    }

                    // Network or parsing errors first get the base subscriber handling, then the
                    // throwable's message is shown.
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        DkToastUtils.showToast(th.getMessage());
                    }
                }));
    }


    /**
     * Shared by all three login paths. It persists the token, member id, member name and invite id
     * before anything reads them back.
     */
    private void onLoginSuccess(RegistAndLoginResponse response) {
        DkSPUtils.saveString("token", response.token);
        DkSPUtils.saveString("member_id", response.memberId);
        DkSPUtils.saveString("member_name", response.memberName);
        DkSPUtils.saveString("key_invitedid", response.inviteId);

        // Reads the id and token back from the values just saved, so the exchange calls get what
        // the response carried. A missing value is passed as an empty string.
        ExchangeTokenUtil.getInstance().getOMYOToken(this,
                DkSPUtils.getString("member_id", ""),
                DkSPUtils.getString("token", ""));
        ExchangeTokenUtil.getInstance().getBralaVanToken(this);

        //刷线离线推送
        OffLinePushTokenHelper.getInstance(new WeakReference<>(this))
                .prepareThirdPushToken();

        // Tells other EventBus subscribers to refresh for the new session before this screen
        // closes.
        EventBus.getDefault().post(new LoginSuccessRefreshBean());
        setAlias(response.memberId);
        getUsrSig(response.memberId);
        // MainActivity is started before finish, so the login screen drops out of the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private CountDownTimer countDownTimer;

    /**
     * Checks run in order: empty, isMobile, then isMobile with 11 digits. The first check that
     * fails shows its toast and returns without sending.
     */
    private void verLogin() {
        VerLoginRequest r = new VerLoginRequest();
        String phone = verEtPhone.getText().toString().trim();
        String code = verTvCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DkToastUtils.showToast("请输入手机号");
            return;
        }
        //手机号码验证
        if (!DkCheckUtils.isMobile(phone)) {
            DkToastUtils.showToast("请输入正确电话号");
            return;
        }
        if (!DkCheckUtils.isMobile(phone, 11)) {
            DkToastUtils.showToast("手机号格式不正确");
            return;
        }
        r.mobile = phone;

        if (TextUtils.isEmpty(code)) {
            DkToastUtils.showToast("请输入验证码");
            return;
        }
        r.code = code;

        // Unlike pwdLogin, there is no onError override here, so errors get only the handling
        // built into DkSubscriberV1.
        RetrofitHelper.getInstance()
                .getApiService()
                .verLogin(r)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, this.getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {
                    @Override
                    public void onSuccess(RegistAndLoginResponse response, String code, String msg) {
                        onLoginSuccess(response);
                    }

                    @Override
                    public void onFailure(RegistAndLoginResponse response, String code, String msg) {
                        DkToastUtils.showToast(msg);
                    }
                }));

    }

    private void sendVerCode() {
        // The code button is locked first so repeated taps cannot fire parallel requests. Every
        // failure path unlocks it, while success leaves it locked until the countdown's onFinish.
        tvCheckNum.setClickable(false);
        String phone = verEtPhone.getText().toString().trim();
        if (!DkCheckUtils.isMobile(phone, 11)) {
            DkToastUtils.showToast("手机号格式有误");
            tvCheckNum.setClickable(true);
            return;
        }
        VerRequestBody r = new VerRequestBody();
        r.mobile = phone;

        RetrofitHelper.getInstance()
                .getApiService()
                .getLoginAndResetPwdVerCode(r)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, this.getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object response, String code, String msg) {
                        onGetVerSuccess();
                    }

                    @Override
                    public void onFailure(Object response, String code, String msg) {
                        DkToastUtils.showToast(msg);
                        tvCheckNum.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        DkToastUtils.showToast(th.getMessage());
                        tvCheckNum.setClickable(true);
                    }
                }));
    }

    /**
     * A code was sent, so the 60-second countdown starts; the button stays locked from sendVerCode
     * until the timer ends.
     */
    private void onGetVerSuccess() {
        countDown();
    }

    boolean isCountDownOver = true;

    private void countDown() {

        // 60 seconds with 1-second ticks. The tick label shows whole seconds left, e.g. 42500 ms
        // remaining shows 42 through integer division.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks update the label only in SMS mode. In password mode the label keeps its
                // last text until onFinish resets it.
                if (isVerLogin) {
                    isCountDownOver = false;
                    tvCheckNum.setText(String.format("%s秒", millisUntilFinished / 1000));
                }

            }

            @Override
            public void onFinish() {
                // The button is reset when the timer ends, whichever mode is visible.
                tvCheckNum.setClickable(true);
                tvCheckNum.setText("获取验证码");
                if (isVerLogin) {
                    isCountDownOver = true;
                }

            }

        };

        countDownTimer.start();

    }


    /**
     * Used by sendVerCode and the countdown to lock, unlock and relabel the get-code button, and
     * by the watcher to enable it.
     */
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;


    /**
     * Recomputes enablement for whichever panel isVerLogin selects, ignoring the event arguments,
     * which is why it can be called directly with dummy values.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // In SMS mode, login needs a phone that passes the 11-digit check and a code of at
            // least six characters. For example, a valid phone with a five-character code leaves
            // the button disabled, and the sixth character enables it.
            if (isVerLogin) {
                String phone = verEtPhone.getText().toString().trim();
                boolean isPhone = true;
                if (!DkCheckUtils.isMobile(phone, 11)) {
                    isPhone = false;
                }

                // Input longer than 11 characters is cut to the first 11 and the cursor moved to
                // the end. The setText call re-enters this watcher, which then sees exactly 11
                // characters.
                if (phone.length() > 11) {
                    verEtPhone.setText((phone.substring(0, 11)));
                    verEtPhone.setSelection(verEtPhone.getText().toString().trim().length());
                }

                llVerDeletePhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);

                String sms = verTvCode.getText().toString().trim();
                // The get-code button uses the raw field length rather than the trimmed string,
                // and needs exactly 11 characters.
                tvCheckNum.setEnabled(verEtPhone.length() == 11);
                tvLogin.setEnabled(isPhone && sms.length() >= 6);

            } else {
                // Password mode only requires both fields to be non-empty after trimming; there is
                // no format check before the request.
                String phone = etPhone.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                tvLogin.setEnabled(phone.length() >= 1 && !TextUtils.isEmpty(pwd));
                llDeletePhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
                lldeletePwd.setVisibility(TextUtils.isEmpty(pwd) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void getUsrSig(String memberId) {
    }

    private void setAlias(String alias) {
    }
}
