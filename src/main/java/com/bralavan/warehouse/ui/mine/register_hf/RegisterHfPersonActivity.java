/*
 * Collects a person's real name, ID card number and phone number for registration, checks them,
 * and passes the filled member body on to the bank card screen. init prefills and locks the phone
 * field when a stored mobile number exists. toCommit copies the three trimmed inputs onto
 * memberBody before validating, then hands it to RegisterHfBindBankCardActivity, which finishes
 * this screen as it opens.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.HFRegisterMemberBody;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

public class RegisterHfPersonActivity extends BaseActivity{
    @BindView(R.id.etCardNo)
    EditText etCardNo;
    @BindView(R.id.etTrueName)
    EditText etTrueName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerCode)
    EditText etVerCode;
    @BindView(R.id.tvSendVerCode)
    TextView tvSendVerCode;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    private ToolbarBuilder toolbarBuilder;
    /**
     * One body per screen instance; every commit attempt overwrites its three fields.
     */
    private HFRegisterMemberBody memberBody = new HFRegisterMemberBody();
    public static void startThis(Activity activity){
        Intent intent = new Intent(activity,RegisterHfPersonActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_register_hf_person;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("汇付个人注册").bind();
        // An empty stored value leaves the phone field editable. Any other value is shown and the
        // field disabled, so the number committed is the stored one.
        String mobile = DkSPUtils.getString("key_mobile", "");
        if(mobile.isEmpty()){
            etPhone.setEnabled(true);
        }else{
            etPhone.setText(mobile);
            etPhone.setEnabled(false);
        }
    }

    @OnClick({R.id.tvSendVerCode, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvSendVerCode:
                DkToastUtils.showToast("发送验证码");
                break;
            case R.id.tvCommit:
                toCommit();
                break;
        }
    }

    private void toCommit() {
        memberBody.realName = etTrueName.getText().toString().trim();
        memberBody.certId = etCardNo.getText().toString().trim();
        memberBody.telNo = etPhone.getText().toString().trim();

        // Checks run in the order name, ID present, ID format, phone present, phone format, and
        // the first failure shows its toast and returns. Because the fields were already written,
        // the body holds the latest text even when a check fails.
        if(memberBody.realName.isEmpty()){
            DkToastUtils.showToast("请输入真实姓名");
            return;
        }
        if(memberBody.certId.isEmpty()){
            DkToastUtils.showToast("请输入身份证号码");
            return;
        }
        // The format check comes after the empty check, so an empty ID gets the enter prompt
        // rather than the invalid one.
        if(!DkCheckUtils.isIDCard(memberBody.certId)){
            DkToastUtils.showToast("请输入有效的身份证号码");
            return;
        }
        if(memberBody.telNo.isEmpty()){
            DkToastUtils.showToast("请输入手机号码");
            return;
        }
        if(!DkCheckUtils.isMobile(memberBody.telNo)){
            DkToastUtils.showToast("请输入有效的手机号码");
            return;
        }
        // Passing this activity lets the bank card screen finish it, so going back from the bank
        // screen does not return here.
        RegisterHfBindBankCardActivity.startThis(this,memberBody);
    }
}
