/*
 * Reports a completed task event to the server. The request carries a timestamp, the task and ad
 * fields, and an MD5 digest of those values joined in alphabetical key order. An optional callback
 * runs only when the response succeeds, an activity was given, and that activity is not finishing.
 * Task type and ad type codes are kept as string constants in two nested interfaces.
 */
package com.bralavan.warehouse.ui.main.sign;

import android.app.Activity;

import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.SignInfo;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.TaskEventBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DateTimeUtil;
import com.bralavan.warehouse.utils.Md5Utils;

public class TaskEventUtils {
    public interface TaskEventCallback {
        void onSuccess();
    }

    /**
     * 自建任务
     *
     * @param activity          当前界面 可为空
     */
    public static void doNetTaskEvent(Activity activity, String taskType) {
        // Sends empty ad fields and no callback, so nothing is notified on success.
        doNetTaskEvent(activity, taskType, "", "", null);
    }

    /**
     * 观看广告
     *
     * @param activity        当前界面 可为空
     * @param taskType        任务类型
     * @param adsType         广告类型
     * @param adsId           广告id
     * @param callback        成功回调
     */
    public static void doNetTaskEvent(Activity activity, String taskType, String adsType, String adsId, TaskEventCallback callback) {
        TaskEventBody body = new TaskEventBody();
        body.currentDate = DateTimeUtil.getCurrentTime();
        body.taskType = taskType;
        body.adsType = adsType;
        body.adsId = adsId;
        // For taskType "2" with empty ad fields, the hashed text is "adsId:adsType:currentDate:"
        // plus the time string, followed by "taskType:2".
        body.encryption =
                Md5Utils.getMD5(String.format(
                        "adsId:%sadsType:%scurrentDate:%staskType:%s", body.adsId, body.adsType, body.currentDate, body.taskType));
        RetrofitHelper.getInstance().getApiService().postTaskEvent(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(activity, false, new MyNewListener<BaseUpdateDataBean<SignInfo>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<SignInfo> result) {
                        // A null activity is allowed for the request itself, but the callback is
                        // skipped because the activity check fails first.
                        if (activity != null && !activity.isFinishing() && result.Success && callback != null) {
                            callback.onSuccess();
                        }
                    }
                }));
    }

    /**
     * Values passed as adsType in doNetTaskEvent.
     */
    public interface TaskAdType {
        /**
         * 开机启动
         */
        String AD_Splash = "1";
        /**
         * 信息流广告
         */
        String AD_Native = "2";
        /**
         * 激励广告
         */
        String AD_Reward = "3";
    }

    /**
     * These strings are the same ones TaskAdapter's getTaskIcon maps to icons "1" through "5".
     */
    public interface TaskType {
        /**
         * 登录
         */
        String Task_Login = "1";
        /**
         * 分享
         */
        String Task_Share = "2";
        /**
         * 购买
         */
        String Task_Buy = "3";
        /**
         * 出售
         */
        String Task_Sell = "4";
        /**
         * 观看广告
         */
        String Task_Watch_Ads = "5";
    }
}
