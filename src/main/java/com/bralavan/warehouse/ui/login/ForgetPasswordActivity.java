/*
 * A two-step password reset screen. In step one the user enters a phone number, asks for an SMS
 * code and submits it; checkCode sends both to retrievePwd. The server returns a value, kept in
 * mCode, and the screen then swaps from the get-code panel to the password panel. In step two the
 * same "next" button calls modifyPwd, which sends mCode, the SMS code kept in mobileCode, and the
 * confirmed password to resetPwd, and closes the screen on success. Which step runs is decided
 * only by whether llInput is visible. The phone field formats itself as 3-4-4 digit groups while
 * typing.
 */
package com.bralavan.warehouse.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ModifyPwdRequest;
import com.bralavan.warehouse.bean.VerLoginRequest;
import com.bralavan.warehouse.bean.VerRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.Date;
import java.util.Objects;

import rx.Subscription;

/**
 * 找回密码界面
 */

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_delete_phone)
    LinearLayout llDeletePhone;

    @BindView(R.id.ll_get_code)
    View llGetCode;
    @BindView(R.id.ll_input)
    View llInput;

    @BindView(R.id.tv_toolbar_center)
    TextView tvTitle;

    /**
     * Both password inputs are typed as TextView, and only getText is read from them.
     */
    @BindView(R.id.et_pwd1)
    TextView etPwd1;

    @BindView(R.id.et_pwd2)
    TextView etPwd2;

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_PHONE = "key_phone";

    /**
     * Holds the running resend countdown so that a failed request or onDestroy can cancel it.
     */
    Subscription subscription;

    /**
     * The value the server returned on successful code verification. modifyPwd sends it as the
     * request's code field.
     */
    String mCode;

    boolean isGetPasswordSuccess = false;

    /**
     * The SMS code the user entered, kept from step one so modifyPwd can resend it as mobileCode.
     */
    private String mobileCode;

    /**
     * The phone extra is added only when it is non-null and non-empty. In that case init pre-fills
     * the phone field and disables it, so the user cannot change the number.
     */
    public static void startThis(Activity context, String title, String phone) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(KEY_TITLE, title);
        if (phone!=null&&!phone.isEmpty()){
            Bundle bundle=new Bundle();
            bundle.putString(KEY_PHONE,phone);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleBlue2();

        String title = getIntent().getStringExtra(KEY_TITLE);
        ToolbarBuilder.with(this)
                .setTitle(title)
                .bind();
        tvTitle.setTextColor(Color.WHITE);
        // "next" starts disabled. resetButton enables it once both the phone and code fields are
        // non-empty after trimming.
        tvNext.setEnabled(false);
        tvCheckNum.setEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            String phone=bundle.getString(KEY_PHONE);
            if (!TextUtils.isEmpty(phone)){
                etPhone.setText(phone);
                etPhone.setEnabled(false);
            }
        }


        llDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPhone.setText("");
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int before, int count) {
                // Keeps spaces after the 3rd and 7th digits. Typing one character (count 1) into
                // "1381" gives length 4, which becomes "138 1". Likewise "138 12345" (length 9)
                // becomes "138 1234 5". A deletion (count 0) that leaves a trailing space, such as
                // "138 " or "138 1234 ", drops that space. Each setText re-enters this watcher,
                // but the new length never hits 4 or 9 with the same count, so it stops.
                int len = s.toString().length();
                if (count == 0) {
                    if (len == 4) {
                        etPhone.setText(s.subSequence(0, 3));
                    }
                    if (len == 9) {
                        etPhone.setText(s.subSequence(0, 8));
                    }
                }
                if (count == 1) {
                    if (len == 4) {
                        String substring1 = s.subSequence(0, 3).toString();
                        String substring2 = s.subSequence(3, len).toString();
                        etPhone.setText(substring1 + " " + substring2);
                    }
                    if (len == 9) {
                        String substring1 = s.subSequence(0, 8).toString();
                        String substring2 = s.subSequence(8, len).toString();
                        etPhone.setText(substring1 + " " + substring2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText inside onTextChanged puts the cursor at the start, so it is moved back
                // to the end here.
                etPhone.setSelection(etPhone.getText().toString().length());

                // Unlike the focus listener, this shows the clear icon whenever there is text,
                // whether the field has focus or not.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    llDeletePhone.setVisibility(View.INVISIBLE);
                } else {
                    llDeletePhone.setVisibility(View.VISIBLE);
                }

                resetButton();
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus change, the clear icon shows only if the field gains focus and already
                // has text.
                if (b && !TextUtils.isEmpty(etPhone.getText().toString())) {
                    llDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    llDeletePhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        etCheckNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                resetButton();
            }
        });

    }

    /**
     * 设置button 状态
     */
    private void resetButton() {
        // Checks only for non-empty values; the phone format is checked when a button is clicked.
        boolean boo = false;
        String phone = etPhone.getText().toString().trim();
        String code = etCheckNum.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            boo = true;
        }
        tvNext.setEnabled(boo);
    }

    @OnClick({R.id.tv_check_num, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_num:
                // Both buttons re-validate the phone number: it must be non-empty and pass
                // DkCheckUtils.isMobile with length 11, or a toast is shown and nothing is sent.
                String phone = DkCommonUtils.getPhoneNumber(etPhone);

                if (TextUtils.isEmpty(phone)) {
                    DkToastUtils.showToast("请输入手机号");
                    return;
                }
                if (!DkCheckUtils.isMobile(phone, 11)) {
                    DkToastUtils.showToast("手机号格式有误");
                    return;
                }

                getVerifyCode(DkCommonUtils.getPhoneNumber(etPhone));

                break;
            case R.id.tv_next:
                // A visible password panel means the code was already verified (showPwdPage ran),
                // so "next" now submits the new password instead of checking the code.
                if (llInput.getVisibility()==View.VISIBLE){
                    modifyPwd();
                }else {
                    String telephone = DkCommonUtils.getPhoneNumber(etPhone);

                    if (TextUtils.isEmpty(telephone)) {
                        DkToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if (!DkCheckUtils.isMobile(telephone, 11)) {
                        DkToastUtils.showToast("手机号格式有误");
                        return;
                    }

                    // Kept in the field rather than a local, because step two sends it again.
                    mobileCode = etCheckNum.getText().toString().trim();

                    if (TextUtils.isEmpty(mobileCode)) {
                        DkToastUtils.showToast("请输入验证码");
                        return;
                    }

                    checkCode(telephone, mobileCode);

                }

                break;
            default:
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void checkCode(String phone, String mobileCode) {
        VerLoginRequest verLoginRequest = new VerLoginRequest();
        verLoginRequest.mobile=phone;
        verLoginRequest.code=mobileCode;
        // The request sends the number as returned by DkCommonUtils.getPhoneNumber, not the raw
        // formatted text. Failure shows the server message and the screen stays on step one.
        RetrofitHelper.getInstance()
                .getApiService()
                .retrievePwd(verLoginRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<String>(this, getClass(), true, new DkListenerV1<String>() {

                    @Override
                    public void onSuccess(String o, String code, String message) {

                        //验证通过，进入设置密码页面
                        mCode=o;
                        showPwdPage();
                    }

                    @Override
                    public void onFailure(String o, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    /**
     * 修改密码
     */
    private void modifyPwd() {
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();

        // Both fields are trimmed first, so a password made only of spaces counts as empty.
        // Leading and trailing spaces are never sent.
        if (TextUtils.isEmpty(pwd1)) {
            DkToastUtils.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            DkToastUtils.showToast("请再次输入密码");
            return;
        }
        // Objects.equals compares the trimmed strings; only pwd2 is sent, which is the same text
        // once they match.
        if (!Objects.equals(pwd1, pwd2)) {
            DkToastUtils.showToast("两次密码输入不一致");
            return;
        }


        ModifyPwdRequest modifyPwdRequest = new ModifyPwdRequest();
        modifyPwdRequest.code = mCode;
        modifyPwdRequest.password = pwd2;
        modifyPwdRequest.mobileCode = mobileCode;
        RetrofitHelper.getInstance()
                .getApiService()
                .resetPwd(modifyPwdRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(this, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                        // On success the server message is shown and the screen finishes, going
                        // back to the previous activity.
                        finish();
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(String phone) {
        VerRequestBody verRequestBody = new VerRequestBody();
        verRequestBody.mobile = phone;
        RetrofitHelper.getInstance()
                .getApiService()
                .getLoginAndResetPwdVerCode(verRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(this, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        //验证码发送成功
                        subscription = DkCommonUtils.countDown(tvCheckNum,mContext);
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                        new Date().getTime();
                        // Re-enables the button and stops any countdown still running from an
                        // earlier successful request, so the user can request again at once.
                        tvCheckNum.setEnabled(true);
                        if (subscription != null) {
                            subscription.unsubscribe();
                        }
                    }
                }));
    }

    /**
     * Disabling tvCheckNum stops a code from being requested again once step two is shown.
     */
    private void showPwdPage() {
        tvCheckNum.setEnabled(false);
        llGetCode.setVisibility(View.GONE);
        llInput.setVisibility(View.VISIBLE);
    }


    /**
     * Whole seconds since the epoch as text. Integer division drops the milliseconds, so
     * 1500000000999 ms gives "1500000000".
     */
    public String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Cancels the countdown before the activity is torn down, so the countdown stops updating
     * tvCheckNum after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
