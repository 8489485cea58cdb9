/*
 * Runs the second registration step: it collects inviter and password input and submits them with
 * the mobile, the typed SMS code and the server check code received as intent extras from
 * RegisterActivity. The inviter fields are filled from a sticky InviteRegisterBus event when one
 * carries a name, which also sets mIsInvite; without such an event a fixed default inviter is
 * sent. A shared text watcher enables the submit button once both password fields have text. The
 * click handler checks the agreement box and the password match before calling the register API,
 * and a 200 result moves on to LoginActivity.
 */
package com.bralavan.warehouse.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RegistAndLoginResponse;
import com.bralavan.warehouse.bean.RegistRequestBean;
import com.bralavan.warehouse.bean.ScanResultBean;
import com.bralavan.warehouse.bean.ebbean.InviteRegisterBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.login.ProtocolActivity;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterInfoActivity extends BaseActivity {
    /**
     * Set only by inviteBus; in onViewClicked it chooses between the typed inviter fields and the
     * fixed default.
     */
    public boolean mIsInvite = false;
    /**
     * Bound to id et_phone; its text only triggers the watcher and is not sent with the request.
     */
    @BindView(R.id.et_phone)
    EditText etNickName;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_link_name)
    EditText etLinkName;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.textView83)
    TextView tv83;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_toolbar_center)
    TextView tvTitle;
    /**
     * Filled from RegisterActivity's extras in init; each stays null if its extra is absent.
     */
    private String mCheckCode;
    private String mobileCode;
    private String mMobile;

    @Override
    protected int setLayout() {
        return R.layout.activity_regist_info;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ebRegister();
        ToolbarBuilder.with(this)
                .setTitle("注册信息")
                .bind();
        tvTitle.setTextColor(Color.WHITE);
        Intent intent = getIntent();
        if (intent != null) {
            mCheckCode = intent.getStringExtra(RegisterActivity.KEY_CHECK_CODE);
            mobileCode = intent.getStringExtra(RegisterActivity.KEY_MOBILE_COODE);
            mMobile = intent.getStringExtra(RegisterActivity.KEY_MOBILE);
        }
        etNickName.addTextChangedListener(new MyTextWatcher());
        etPwd1.addTextChangedListener(new MyTextWatcher());
        etPwd2.addTextChangedListener(new MyTextWatcher());
        // The span from index 7 to the end colours the bracketed agreement title after the first
        // seven characters; tapping tv83 opens ProtocolActivity.
        SpannableString spannableString = new SpannableString("我已同意并阅读《无界数字店协议》");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC60005")), 7, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv83.setText(spannableString);
        tv83.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolActivity.startThis(RegisterInfoActivity.this, 0, true);
            }
        });
    }

    @OnClick({R.id.tv_button})
    public void onViewClicked() {
        // Checks run in order: agreement box, then trimmed password equality, then non-empty
        // password. For example, two empty fields pass the equality test and stop at the empty
        // check with the set-a-password toast.
        if (!checkBox.isChecked()) {
            DkToastUtils.showToast("同意《用户协议》后方可注册");
        } else if (!Objects.equals(etPwd1.getText().toString().trim(), etPwd2.getText().toString().trim())) {
            DkToastUtils.showToast("两次密码输入不一致，请重新输入");
        } else {
            mRegistRequestBean.inviteId = etLink.getText().toString().trim();
            mRegistRequestBean.inviteName = etLinkName.getText().toString().trim();
            String trim3 = etPwd1.getText().toString().trim();
            if (!TextUtils.isEmpty(trim3)) {
                mRegistRequestBean.password = trim3;
                // With an invite, whatever the inviter fields hold now is sent, including any
                // edits made after inviteBus filled them.
                if (mIsInvite) {
                    mRegistRequestBean.inviteId = etLink.getText().toString().trim();
                    mRegistRequestBean.inviteName = etLinkName.getText().toString().trim();
                } else {
                    // no invitation scanned: fall back to the default inviter
                    mRegistRequestBean.inviteId = "20811258";
                    mRegistRequestBean.inviteName = "default_inviter";
                }
                // code carries the server check code, and mobileCode carries the SMS code typed on
                // the previous screen.
                mRegistRequestBean.code = mCheckCode;
                mRegistRequestBean.mobile = mMobile;
                mRegistRequestBean.mobileCode = mobileCode;
                RetrofitHelper.getInstance().getApiService().regist(mRegistRequestBean)
                        .compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<>(RegisterInfoActivity.this, this.getClass(),
                                        true, new DkListenerV1<RegistAndLoginResponse>() {
                                    @Override
                                    public void onSuccess(RegistAndLoginResponse registAndLoginResponse, String code, String message) {
                                        // Only code 200 moves on: CLEAR_TOP with NEW_TASK brings
                                        // up LoginActivity and clears activities above an existing
                                        // instance of it. Other codes just show the message.
                                        if (code.equals("200")) {
                                            DkToastUtils.showToast(message);
                                            Intent intent1 = new Intent(mContext, LoginActivity.class);
                                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent1);
                                        } else {
                                            DkToastUtils.showToast(message);
                                        }
                                    }

                                    @Override
                                    public void onFailure(RegistAndLoginResponse registResponse, String code, String message) {
                                        DkToastUtils.showToast(message);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                    }
                                }));
            } else {
                DkToastUtils.showToast("请设置密码");
            }
        }
    }


    /**
     * One request object is reused across taps; each submission rewrites every field it sets
     * before sending.
     */
    RegistRequestBean mRegistRequestBean = new RegistRequestBean();

    /**
     * Sticky subscription, so the event RegisterActivity posted before this screen existed is
     * delivered on registration. An event with no scan result or an empty name is ignored, and the
     * default inviter then applies.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void inviteBus(InviteRegisterBus inviteRegisterBus) {
        if (inviteRegisterBus.scanResultBean != null && !TextUtils.isEmpty(inviteRegisterBus.scanResultBean.name)) {
            mIsInvite = true;
            ScanResultBean scanResultBean = inviteRegisterBus.scanResultBean;
            etLink.setText(scanResultBean.id);
            etLinkName.setText(scanResultBean.name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with ebRegister in init and runs after the base class teardown.
        ebUnRegister();
    }

    /**
     * Attached to the nickname field and both password fields; whichever field changes, it
     * re-reads both passwords.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String pwd1 = RegisterInfoActivity.this.etPwd1.getText().toString().trim();
            String pwd2 = RegisterInfoActivity.this.etPwd2.getText().toString().trim();
            // Only ever enables the button; clearing a password later does not disable it, and
            // onViewClicked's empty check covers that case.
            if (!TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2)) {
                tvButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
