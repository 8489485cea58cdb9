/*
 * A process-wide singleton that wraps the IM account calls. It fetches a user signature from the
 * app's API through Retrofit, logs in through TUIKit with a member id and that signature, and runs
 * auto-login and logout through TIMManager. It also holds the GOODS_INFO bundle key that
 * ChatFragment reads. Both startConversiontion overloads only show a toast.
 */
package com.bralavan.warehouse.ui.im;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DkToastUtils;

public class IMHelper {

    private IMHelper() {
    }

    /**
     * The holder class is loaded on the first getInstance() call, so the single instance is
     * created lazily and under the JVM's class-init locking.
     */
    private static class InstanceHolder {
        private static final IMHelper imHelper = new IMHelper();
    }

    public static IMHelper getInstance() {
        return InstanceHolder.imHelper;
    }

    /**
     * The request passes through BasePresenter's shared transformer, and its result or error goes
     * to the given subscriber.
     */
    public void getUserSig(DkSubscriberV1<String> subscriberV1) {
        RetrofitHelper.getInstance().getApiService().getUsrSig()
                .compose(BasePresenter.getTransformer())
                .subscribe(subscriberV1);
    }

    public void login(String memberId, String userSig, IUIKitCallBack callBack) {
        TUIKit.login(memberId, userSig, callBack);
    }

    public void autoLogin(String memberId, final TIMCallBack callback) {
        TIMManager.getInstance().autoLogin(memberId, callback);
    }

    public void logout(TIMCallBack callback) {
        TIMManager.getInstance().logout(callback);
    }

    /**
     * This is the argument key under which ChatFragment looks for the goods JSON string.
     */
    public static final String GOODS_INFO = "goods_info";

    public void startConversiontion(String chatUser, String chatName) {
        // This overload forwards with no goods info.
        startConversiontion(chatUser, chatName, null);
    }

    public void startConversiontion(String chatUser, String chatName, String goodsInfo) {
        DkToastUtils.showToast("开发中");
    }

}
