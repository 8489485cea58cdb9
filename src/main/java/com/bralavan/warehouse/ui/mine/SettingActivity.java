/*
 * Runs the 设置 screen. init styles the toolbar, hides unused rows and fills the version and
 * cache-size labels; onResume shows the logout card and fetches the user profile only while logged
 * in. Every row click goes to clickEvent, which serves the protocol pages, contact, version check,
 * cache clearing and feedback to anyone. Every other row must pass a login check before its screen
 * opens. The fetched profile in mUserInfo supplies the phone for the password change and picks the
 * disabled-person route. Logging out clears the local session whether or not the server call
 * succeeds, then returns to MainActivity's first tab.
 */
package com.bralavan.warehouse.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bralavan.warehouse.BuildConfig;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CalimResultType;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.bean.VersionBean;
import com.bralavan.warehouse.bean.ebbean.LoginOutBus;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.CompanyStatusBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.address.AddressListActivity;
import com.bralavan.warehouse.ui.login.CodeShowActivity;
import com.bralavan.warehouse.ui.login.ForgetPasswordActivity;
import com.bralavan.warehouse.ui.login.ProtocolActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.cjr.CjrResultActivity;
import com.bralavan.warehouse.ui.mine.cjr.DisabledPeopleActivity;
import com.bralavan.warehouse.ui.mine.company_update.CompanyUpgradesActivity;
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.warehouse.ui.mine.register_hf.RegisterHfChooseActivity;
import com.bralavan.warehouse.ui.mine.setting.UserLianJieRenActivity;
import com.bralavan.warehouse.ui.mine.setting.UserReportActivity;
import com.bralavan.warehouse.ui.mine.setting.certification.CertificationResultActivity;
import com.bralavan.warehouse.ui.vainvoice.AddVaInvoiceActivity;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.UserInfoLayout;
import com.bralavan.warehouse.view.dialog.UpdateTipDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * 设置: every row opens its own screen; views are bound by SettingActivity_ViewBinding.
 */
public class SettingActivity extends BaseActivity {
    /**
     * These fields are not private so that a class in this package can assign them directly; they
     * are only usable after binding, which init and clickEvent rely on.
     */
    UserInfoLayout userAddress;
    TextView tvLoginOut;
    UserInfoLayout userinfoYonghuxieyi;
    UserInfoLayout userinfoYinsizhengce;
    ImageView ivToolbarLeft;
    TextView tvToolbarLeft;
    FrameLayout flToobarLeft;
    ImageView ivToolbarRight;
    TextView tvToolbarRight;
    FrameLayout flToobarRight;
    View ivLine;
    TextView tvToolbarCenter;
    Toolbar toolbar;
    UserInfoLayout userInfo;
    UserInfoLayout userinfoLianjieren;
    UserInfoLayout userinfoQrcode;
    UserInfoLayout userModifyPwd;
    UserInfoLayout userinfoUpdate;
    UserInfoLayout userinfoYijianfankui;
    UserInfoLayout userStoreIntp;
    UserInfoLayout userInvoice;
    UserInfoLayout userMyStoreIntp;
    UserInfoLayout userMyStoreInfo;
    UserInfoLayout userinfoJingyingzhengming;
    CardView card_login_out;
    UserInfoLayout user_check;
    UserInfoLayout userinfo_registerHF;
    UserInfoLayout userinfo_clear_cache;
    UserInfoLayout userinfo_voice;
    UserInfoLayout userinfo_push;
    UserInfoLayout userinfo_recommend;
    UserInfoLayout userinfo_disabled;
    UserInfoLayout userinfo_store;
    UserInfoLayout userinfoCompanyUpgrades;

    /** Filled by userInfo when logged in; null otherwise. */
    private UserInfoBean mUserInfo;

    /**
     * No extras are passed; the screen reads everything from stored login data and the server.
     */
    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The toolbar background is set explicitly right after, so the screen's blue comes from
        // the resource color below.
        setTitleBlue2();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg2));
        tvToolbarCenter.setText("设置");
        tvToolbarCenter.setTextColor(Color.WHITE);
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_white);
        flToobarLeft.setOnClickListener(v -> finish());
        // Rows no screen of the app serves stay hidden.
        for (View v : new View[]{userStoreIntp, userMyStoreIntp, userMyStoreInfo, user_check, userinfo_store,
                userinfo_voice, userinfo_push, userinfo_recommend}) {
            setView(v, false);
        }
        // The label is the build's version name with a "v" prefix, so version name 2.1.0 shows as
        // v2.1.0.
        userinfoUpdate.setTextRight("v" + BuildConfig.VERSION_NAME);
        // The size comes from a recursive walk of the cache directory on the calling thread, so a
        // large cache delays the first frame.
        userinfo_clear_cache.setTextRight(formatSize(dirSize(getCacheDir())));
    }

    /**
     * The check runs on every return, so logging in or out on another screen updates the logout
     * card and fetches the profile again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean login = DataUtils.checkLogin(this, false);
        setView(card_login_out, login);
        // While logged out, mUserInfo is not refetched and keeps whatever an earlier fetch stored.
        if (login) getUserInfo();
    }

    /**
     * The request runs quietly (flag false), and its result arrives asynchronously, so clickEvent
     * may run before mUserInfo is set.
     */
    private void getUserInfo() {
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, getClass(), false, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean, String code, String msg) {
                        mUserInfo = bean;
                    }

                    @Override
                    public void onFailure(UserInfoBean bean, String code, String msg) {
                    }
                }));
    }

    /**
     * A click within 500 ms of the last one is ignored, so a double tap cannot open two screens or
     * send two requests.
     */
    public void clickEvent(View view) {
        if (ClickUtil.isFastClick(500)) return;
        int id = view.getId();
        // Rows that need no account.
        switch (id) {
            case R.id.userinfo_yonghuxieyi:
                // The numbers 0, 1 and 6 are the page selectors that ProtocolActivity receives for
                // the agreement, privacy and contact pages.
                ProtocolActivity.startThis(this, 0);
                return;
            case R.id.userinfo_yinsizhengce:
                ProtocolActivity.startThis(this, 1);
                return;
            case R.id.userinfo_contact_us:
                ProtocolActivity.startThis(this, 6);
                return;
            case R.id.userinfo_update:
                checkVersion();
                return;
            case R.id.userinfo_clear_cache:
                // Only the contents are deleted; the cache directory itself stays. The size is
                // measured again, so anything that could not be deleted still counts in the label.
                clearCache(getCacheDir());
                userinfo_clear_cache.setTextRight(formatSize(dirSize(getCacheDir())));
                // The toast appears even if some deletions failed, because clearCache ignores
                // delete results.
                DkToastUtils.showToast("清除成功");
                return;
            case R.id.userinfo_yijianfankui:
                startActivity(new Intent(this, UserReportActivity.class));
                return;
            default:
        }
        // With true the check handles the logged-out case itself; this method just stops there.
        if (!DataUtils.checkLogin(this, true)) return;
        switch (id) {
            case R.id.user_address:
                AddressListActivity.startThis(this, false);
                break;
            case R.id.user_info:
                PersonalInfoActivity.startThis(this);
                break;
            case R.id.user_invoice:
                startActivity(new Intent(this, AddVaInvoiceActivity.class));
                break;
            case R.id.user_modify_pwd:
                // The phone comes from the fetched profile first, then the stored "key_mobile"
                // value, and finally an empty string; for example, with no profile loaded yet and
                // nothing stored, the reset screen opens with no phone.
                String phone = mUserInfo != null && !TextUtils.isEmpty(mUserInfo.mobile)
                        ? mUserInfo.mobile : DkSPUtils.getString("key_mobile", "");
                ForgetPasswordActivity.startThis(this, "修改密码", phone);
                break;
            case R.id.userinfo_qrcode:
                CodeShowActivity.startThis(this);
                break;
            case R.id.userinfo_lianjieren:
                startActivity(new Intent(this, UserLianJieRenActivity.class));
                break;
            case R.id.userinfo_registerHF:
                RegisterHfChooseActivity.startThis((Activity) this);
                break;
            case R.id.userinfoCompanyUpgrades:
                openCompanyUpgrades();
                break;
            case R.id.userinfo_disabled:
                // cjrStatus 0: not applied yet; 1: waiting for audit; other values: rejected.
                int cjr = mUserInfo == null ? 0 : mUserInfo.cjrStatus;
                if (cjr == 0) {
                    DisabledPeopleActivity.startThis(this);
                } else {
                    CjrResultActivity.startThis(this, cjr == 1 ? CalimResultType.WaitAudit : CalimResultType.AuditReject);
                }
                break;
            case R.id.userinfo_jingyingzhengming:
                startActivity(new Intent(this, CertificationResultActivity.class));
                break;
            case R.id.tv_login_out:
                // Logging out goes through the server first; the local session ends in onLoggedOut
                // either way.
                logout();
                break;
            default:
        }
    }

    /** Opens the company upgrade on the state the server keeps; a refusal shows its message. */
    private void openCompanyUpgrades() {
        RetrofitHelper.getInstance().getApiService().getCompanyStatus()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<BaseUpdateDataBean<CompanyStatusBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<CompanyStatusBean> result) {
                        // Boolean.TRUE.equals accepts a null Success as failure instead of
                        // throwing on unboxing; the status is passed on without being checked
                        // here.
                        if (Boolean.TRUE.equals(result.Success) && result.Data != null) {
                            CompanyUpgradesActivity.startThis(SettingActivity.this, result.Data.status);
                        } else {
                            // On failure, the server's Message is shown as sent.
                            DkToastUtils.showToast(result.Message);
                        }
                    }
                }));
    }

    private void checkVersion() {
        // The request map starts from the token-bearing map and adds the installed version name.
        HashMap<String, String> map = DataUtils.getMapWithToken();
        map.put("version", BuildConfig.VERSION_NAME);
        RetrofitHelper.getInstance().getApiService().versionAndroid(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(this, getClass(), true, new DkListener<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean bean) {
                        // Any of four cases counts as up to date: no answer, an empty version, the
                        // same version string, or no download URL. The comparison is plain string
                        // equality, so any different server version, even a lower one, offers an
                        // update.
                        if (bean == null || TextUtils.isEmpty(bean.version) || bean.version.equals(BuildConfig.VERSION_NAME)
                                || TextUtils.isEmpty(bean.url)) {
                            DkToastUtils.showToast("已是最新版本");
                            return;
                        }
                        // For example, version 2.0 with synopsis "修复问题" gives "发现新版本 v2.0" on one
                        // line and the synopsis on the next; an empty synopsis adds no second
                        // line.
                        String content = "发现新版本 v" + bean.version + (TextUtils.isEmpty(bean.synopsis) ? "" : "\n" + bean.synopsis);
                        new UpdateTipDialog(content, "取消", "立即更新", false, new UpdateTipDialog.DialogClick() {
                            @Override
                            public void leftClick() {
                            }

                            @Override
                            public void rightCLick() {
                                // The URL is handed to whatever app handles ACTION_VIEW for it,
                                // usually a browser, which performs the download.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)));
                            }
                        }).show(getFragmentManager(), "update");
                    }

                    @Override
                    public void onFailure(VersionBean bean) {
                        // A failed check shows the same message as being up to date.
                        DkToastUtils.showToast("已是最新版本");
                    }
                }));
    }

    private void logout() {
        // The stored token is sent; if none is stored, an empty string is sent.
        RetrofitHelper.getInstance().getApiService().doLogout(DkSPUtils.getString("token", ""))
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> data) {
                        // The server's answer is not inspected; any completed reply ends the
                        // session.
                        onLoggedOut();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The local session ends even when the server cannot be reached.
                        onLoggedOut();
                    }
                }));
    }

    /**
     * Stored data is cleared before the event is posted, so subscribers to LoginOutBus already see
     * the logged-out state.
     */
    private void onLoggedOut() {
        DataUtils.clearData();
        EventBus.getDefault().post(new LoginOutBus());
        Intent intent = new Intent(this, MainActivity.class);
        // Key "key_select_tab" with 0 asks MainActivity for its first tab.
        intent.putExtra("key_select_tab", 0);
        // CLEAR_TOP closes every activity above an existing MainActivity in the task, so going
        // back cannot land on a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing here covers the case where this screen was not above MainActivity in the
        // stack.
        finish();
    }

    /**
     * Returns 0 for a null or missing path and the length for a plain file; for a directory it
     * sums its children recursively. A directory whose listing fails (null) counts as 0.
     */
    private static long dirSize(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) size += dirSize(c);
        return size;
    }

    /**
     * Works depth first: a directory's contents are removed before the directory itself, because
     * File.delete fails on a non-empty directory. The directory passed in is emptied but never
     * deleted.
     */
    private static void clearCache(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            if (c.isDirectory()) clearCache(c);
            // The boolean result is ignored, so a file that cannot be deleted is silently kept.
            c.delete();
        }
    }

    /**
     * Below 1 MiB the value is shown in KB, otherwise in MB; 1536 bytes gives "1.50KB", 3145728
     * gives "3.00MB" and 0 gives "0.00KB". Locale.US keeps the decimal point a dot on every
     * device.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
    }
}
