/*
 * Runs a chain of server checks before letting the user into the UNI02 joining flow. checkPassword
 * leads to checkUserTrueName, which leads to getStroeIntoStatus, and each step starts the next
 * only when its own response passes. httpUserInfo is a second entry point that goes straight to
 * checkUserTrueName once the user profile shows real-name verification. The chain ends by opening
 * either the first page of the flow (UNI02_1_Activity) or the result page (UNI02_6_Activity). Both
 * later steps read the account name from DkSPUtils under "member_name". init does nothing, so the
 * chain only runs when one of these public methods is called.
 */
package com.bralavan.warehouse.ui.mine.settlein;

import android.content.Intent;
import android.os.Bundle;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CheckUserTrueNameBean;
import com.bralavan.warehouse.bean.UNI02CheckPasswordResultBean;
import com.bralavan.warehouse.bean.UNI02SettleinBean;
import com.bralavan.warehouse.bean.UNI02UpLoadResultBean;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_1_Activity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_6_Activity;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

public class SettleinMainActivity extends BaseActivity {


    @Override
    protected int setLayout() {
        return R.layout.activity_ruzhumain;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * First step of the chain: asks the server whether a password is set, and only then moves on
     * to the real-name check, passing status along.
     */
    public void checkPassword(final int status) {
        RetrofitHelper.getInstance().getApiService().checkPassWord()
                .compose(BasePresenter.<UNI02CheckPasswordResultBean>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02CheckPasswordResultBean>(this, true, new MyNewListener<UNI02CheckPasswordResultBean>() {
                    @Override
                    public void onComplete(UNI02CheckPasswordResultBean uni02CheckPasswordResultBean) {
                        // This listener acts only on code 200; for any other code it shows nothing
                        // and the chain stops here.
                        if (uni02CheckPasswordResultBean.code == 200) {
                            if (uni02CheckPasswordResultBean.body.success) {
                                checkUserTrueName(status);
                            } else {
                                DkToastUtils.showToast("请先设置密码同时确认数字店认证成功");
                            }
                        }
                    }
                }));
    }

    public void checkUserTrueName(final int status) {
        // The stored account name defaults to null when "member_name" was never saved, and that
        // null is sent to the server as is.
        String username = DkSPUtils.getString("member_name", null);
        RetrofitHelper.getInstance().getApiService().checkUserTrueName(username)
                .compose(BasePresenter.<CheckUserTrueNameBean>getTransformer())
                .subscribe(new MyNewSubscriber<CheckUserTrueNameBean>(this, true, new MyNewListener<CheckUserTrueNameBean>() {
                    @Override
                    public void onComplete(CheckUserTrueNameBean checkUserTrueNameBean) {
                        // Success is judged by a substring match on the server message, so any
                        // message containing "通过" lets the flow continue to the joining-status
                        // query.
                        if (checkUserTrueNameBean.getMsg().contains("通过")) {
                            getStroeIntoStatus();
                        } else {
                            DkToastUtils.showToast("请先完成数字店认证");
                        }
                    }
                }));
    }

    /**
     * 获取入驻状态；
     */
    public void getStroeIntoStatus() {
        // Reads the same "member_name" value as checkUserTrueName, so both requests refer to the
        // same account.
        String username = DkSPUtils.getString("member_name", null);
        RetrofitHelper.getInstance().getApiService().getUni02Status(username)
                .compose(BasePresenter.<UNI02SettleinBean>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02SettleinBean>(this, true, new MyNewListener<UNI02SettleinBean>() {
                    @Override
                    public void onComplete(UNI02SettleinBean uni02SettleinBean) {
                        // Code 999 is handled like an account with no joining record and opens the
                        // first page of the flow. With code 200, ensureStatus 0 also starts at
                        // that first page. Any other ensureStatus goes to the result page. Every
                        // other code shows the server's msg as a toast.
                        if (uni02SettleinBean.code == 200 || uni02SettleinBean.code == 999) {
                            if (uni02SettleinBean.code != 999) {
                                if (uni02SettleinBean.body.data.ensureStatus == 0) {
                                    startActivity(new Intent(SettleinMainActivity.this, UNI02_1_Activity.class));
                                } else {
                                    // Copies the invite id, name, mobile and pcUrl from
                                    // storeJoinin into a fresh UNI02UpLoadResultBean, which the
                                    // result page receives as the "danbaoInfo" extra.
                                    UNI02UpLoadResultBean infoBean = new UNI02UpLoadResultBean();
                                    infoBean.body = new UNI02UpLoadResultBean.BodyBean();
                                    infoBean.body.data = new UNI02UpLoadResultBean.BodyBean.DataBean();
                                    infoBean.body.data.UserId = uni02SettleinBean.body.data.storeJoinin.vInviteId;
                                    infoBean.body.data.Username = uni02SettleinBean.body.data.storeJoinin.vName;
                                    infoBean.body.data.Phone = uni02SettleinBean.body.data.storeJoinin.vMobile;
                                    infoBean.body.data.pcUrl = uni02SettleinBean.body.data.storeJoinin.pcUrl;
                                    // ensureStatus 1 adds the "Uni02IntoSuccess" extra. Any other
                                    // non-zero value opens the same page without it. For example,
                                    // status 2 sends only the title and danbaoInfo extras.
                                    if (uni02SettleinBean.body.data.ensureStatus == 1) {
                                        startActivity(new Intent(SettleinMainActivity.this,
                                                UNI02_6_Activity.class)
                                                .putExtra("title", "UNI02")
                                                .putExtra("danbaoInfo", infoBean)
                                                .putExtra("Uni02IntoSuccess", "担保成功"));
                                    } else
                                        startActivity(new Intent(SettleinMainActivity.this,
                                                UNI02_6_Activity.class)
                                                .putExtra("title", "UNI02")
                                                .putExtra("danbaoInfo", infoBean));

                                }

                            } else {
                                startActivity(new Intent(SettleinMainActivity.this, UNI02_1_Activity.class));
                            }
                        } else
                            DkToastUtils.showToast(uni02SettleinBean.msg);

                    }
                }));

    }

    /**
     * Alternative entry that skips the password check. It fetches the user profile and, when
     * isReal is 1, continues at checkUserTrueName with status 2; otherwise it tells the user to
     * verify their real name in settings.
     */
    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<UserInfoBean>(mContext, getClass(), true, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String message, String result) {

                        if (userInfoBean.isReal == 1) {
                            checkUserTrueName(2);
                        } else {
                            DkToastUtils.showToast("您尚未实名认证,请在设置->实名认证中进行认证");

                        }
                    }

                    // Failures are left to DkSubscriberV1, and nothing further happens in this
                    // activity.
                    @Override
                    public void onFailure(UserInfoBean userInfoBean, String message, String result) {

                    }
                }));
    }
}
