/*
 * Shows the user's current inviter and lets them switch to another by inviter ID, confirmed with
 * an SMS code. init hides the change controls, then fires two independent requests: getInviter
 * fills the profile views and mInviter, and getChangeCount shows the controls only when the server
 * reports changes left. The change dialog reads the stored mobile, sendCode requests a code and
 * starts a resend countdown, and changeInviter posts the ID, mobile and code together. A
 * successful change dismisses the dialog and repeats both requests so the page follows the
 * server's new state.
 */
package com.bralavan.warehouse.ui.mine.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChangeLianJieRenBean;
import com.bralavan.warehouse.bean.ChangeLianJieRenRequestBody;
import com.bralavan.warehouse.bean.ChangeLianJieRenResultBean;
import com.bralavan.warehouse.bean.LianJieRenSendCodeBean;
import com.bralavan.warehouse.bean.VerRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.im.IMHelper;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import rx.Subscription;

/**
 * 我的联接人: shows the inviter and, while changes are left (canChangeLianJieRen), lets the user
 * name a new one, confirmed by an SMS code sent to the user's own mobile.
 */
public class UserLianJieRenActivity extends BaseActivity {
    ImageView ivToolbarLeft;
    TextView tvToolbarLeft;
    TextView tvToolbarCenter;
    TextView tvToolbarRight;
    ImageView ivToolbarRight;
    Toolbar toolbar;
    TextView textView134;
    TextView tvLianjieren;
    ConstraintLayout clCanchange;
    CircleImageView ivHead;
    TextView tvLianjierenid;
    TextView tvLianjierenName;
    ImageView tvLiaotian;
    ConstraintLayout clNotchange1;
    TextView textView132;
    TextView tvTruename;
    View view25;
    TextView textView133;
    TextView tvPhone;
    ConstraintLayout clNotchange2;
    TextView tvXiugailianjieren;
    LinearLayout llToolbarLeft;
    LinearLayout llToolbarRight;

    /**
     * Null until getInviter succeeds; the chat button does nothing before then.
     */
    private ChangeLianJieRenBean.BodyBean mInviter;
    /**
     * The dialog currently shown by showChangeDialog; its cancel button and a successful
     * changeInviter dismiss it through this field.
     */
    private AlertDialog mDialog;
    /**
     * Resend countdown on the send-code button; replaced on each successful send and stopped in
     * onDestroy.
     */
    private Subscription mCountDown;

    @Override
    protected int setLayout() {
        return R.layout.activity_user_lian_jie_ren;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg2));
        tvToolbarCenter.setText("我的联接人");
        tvToolbarCenter.setTextColor(Color.WHITE);
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_white);
        // Both start hidden so the change controls never appear before getChangeCount has
        // answered.
        setView(clCanchange, false);
        setView(tvXiugailianjieren, false);
        getInviter();
        getChangeCount();
    }

    public void onClick(View view) {
        // A tap that ClickUtil.isFastClick(500) reports as too soon after the last one is dropped
        // before the switch.
        if (ClickUtil.isFastClick(500)) return;
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_liaotian:
                if (mInviter != null) {
                    IMHelper.getInstance().startConversiontion(String.valueOf(mInviter.memberId), mInviter.memberName);
                }
                break;
            case R.id.tv_xiugailianjieren:
                showChangeDialog();
                break;
            default:
        }
    }

    private void getInviter() {
        RetrofitHelper.getInstance().getApiService().getLianJieRenInFo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<ChangeLianJieRenBean>() {
                    @Override
                    public void onComplete(ChangeLianJieRenBean bean) {
                        // On a non-200 code or a missing body the views keep their old content;
                        // the server message is shown only if non-empty.
                        if (bean.code != 200 || bean.body == null) {
                            if (!TextUtils.isEmpty(bean.msg)) DkToastUtils.showToast(bean.msg);
                            return;
                        }
                        mInviter = bean.body;
                        GlideUtils.setImageHeader(mContext, mInviter.avatarUrl, ivHead);
                        tvLianjierenName.setText(mInviter.memberName);
                        // A null inviteId shows just "ID:" rather than "ID:null".
                        tvLianjierenid.setText("ID:" + (mInviter.inviteId == null ? "" : mInviter.inviteId));
                        tvTruename.setText(mInviter.trueName);
                        tvPhone.setText(mInviter.mobile);
                    }
                }));
    }

    private void getChangeCount() {
        RetrofitHelper.getInstance().getApiService().canChangeLianJieRen()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<ChangeLianJieRenBean>() {
                    @Override
                    public void onComplete(ChangeLianJieRenBean bean) {
                        // Any failure counts as zero changes left. Example: code 200 with count 2
                        // shows both controls and "您还可修改2次联接人"; code 500 hides them and shows 0.
                        int count = bean.code == 200 && bean.body != null ? bean.body.count : 0;
                        setView(clCanchange, count > 0);
                        setView(tvXiugailianjieren, count > 0);
                        textView134.setText(String.format("您还可修改%d次联接人", count));
                    }
                }));
    }

    private void showChangeDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_change_lian_jie_ren, null);
        EditText etInviteId = v.findViewById(R.id.et_invite_id);
        EditText etCode = v.findViewById(R.id.et_code);
        TextView tvSend = v.findViewById(R.id.tv_send_code);
        // The mobile comes from stored preferences under "key_mobile", defaulting to empty, and
        // this one value feeds both the code request and the change request.
        String mobile = DkSPUtils.getString("key_mobile", "");
        ((TextView) v.findViewById(R.id.tv_mobile)).setText(DkCommonUtils.hidePhone(mobile));
        tvSend.setOnClickListener(x -> sendCode(mobile, tvSend));
        // mDialog is assigned on the last line of this method, before any button in the dialog can
        // be tapped.
        v.findViewById(R.id.tv_cancel).setOnClickListener(x -> mDialog.dismiss());
        v.findViewById(R.id.tv_confirm).setOnClickListener(x -> {
            String inviteId = etInviteId.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            // Checks run in order, so an empty ID is reported even when the code is also empty;
            // whitespace-only input counts as empty after trim.
            if (TextUtils.isEmpty(inviteId)) {
                DkToastUtils.showToast("请输入新联接人ID");
            } else if (TextUtils.isEmpty(code)) {
                DkToastUtils.showToast("请输入验证码");
            } else {
                changeInviter(inviteId, mobile, code);
            }
        });
        // Each call inflates and shows a new dialog and overwrites mDialog.
        mDialog = new AlertDialog.Builder(this).setView(v).show();
    }

    private void sendCode(String mobile, TextView tvSend) {
        // Without a stored mobile no request is made.
        if (TextUtils.isEmpty(mobile)) {
            DkToastUtils.showToast("请先绑定手机号");
            return;
        }
        VerRequestBody body = new VerRequestBody();
        body.mobile = mobile;
        RetrofitHelper.getInstance().getApiService().sendLianJieRenCode(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<LianJieRenSendCodeBean>() {
                    @Override
                    public void onComplete(LianJieRenSendCodeBean bean) {
                        if (bean.code == 200) {
                            DkToastUtils.showToast("验证码已发送");
                            // Stops any earlier countdown first so two timers never drive the same
                            // button.
                            if (mCountDown != null) mCountDown.unsubscribe();
                            mCountDown = DkCommonUtils.countDown(tvSend, mContext);
                        } else {
                            DkToastUtils.showToast(bean.msg);
                        }
                    }
                }));
    }

    private void changeInviter(String inviteId, String mobile, String code) {
        ChangeLianJieRenRequestBody body = new ChangeLianJieRenRequestBody();
        body.inviteId = inviteId;
        body.mobile = mobile;
        body.code = code;
        RetrofitHelper.getInstance().getApiService().changeLianJieRen(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<ChangeLianJieRenResultBean>() {
                    @Override
                    public void onComplete(ChangeLianJieRenResultBean bean) {
                        // Refetching both the inviter and the remaining count keeps the page in
                        // step with the server after the change.
                        if (bean.code == 200) {
                            DkToastUtils.showToast("修改成功");
                            mDialog.dismiss();
                            getInviter();
                            getChangeCount();
                        } else {
                            // On failure the dialog stays open so the user can correct the ID or
                            // code.
                            DkToastUtils.showToast(bean.msg);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot update the button after the activity is gone.
        if (mCountDown != null) mCountDown.unsubscribe();
        super.onDestroy();
    }
}
