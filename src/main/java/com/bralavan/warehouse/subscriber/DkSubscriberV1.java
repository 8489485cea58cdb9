/*
 * Handles a V1 response envelope while optionally showing a progress dialog through
 * ProgressDialogHandler, and routes results to a DkListenerV1. Success is judged by the success
 * flag alone. A failed response with code 401 gets its own order: DataUtils.clearData runs, the
 * subscriber unsubscribes, the optional onFailure is delivered, then the dialog is dismissed and
 * onFinish is called here instead of being left to onCompleted. Throwables are logged by type and
 * passed to onError.
 */
package com.bralavan.warehouse.subscriber;

import android.content.Context;

import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class DkSubscriberV1<T> extends Subscriber<BaseResponseBeanV1<T>> implements ProgressCancelListener {
    private DkListenerV1<T> mDkListenerV1;
    private ProgressDialogHandler mProgressDialogHandler;
    private Class<T> classData;
    public Context mContext;
    public boolean isShowDialog = true;
    /**
     * Gates only the onFailure callback; the 401 clearing and finish steps run either way.
     */
    private boolean isShowMessage = true;

    public static String ERR_NETWORK_CODE = "0";
    public static String ERR_NETWORK_MSG = "" + "网络连接有问题，请检查网络";
    public static final  String  TOKEN_ERROR="用户已在别处登录，请重新登录";
    /**
     * @param isShowDialog 可以控制加载提示
     */
    public DkSubscriberV1(Context context, Class classData, boolean isShowDialog, DkListenerV1<T> param) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        this.classData = classData;
        this.mDkListenerV1 = param;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    public DkSubscriberV1(Context context, Class classData, DkListenerV1<T> param) {
        this.mContext = context;
        this.classData = classData;
        this.mDkListenerV1 = param;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * Only this constructor sets isShowMessage; the other two leave it true.
     */
    public DkSubscriberV1(Context context, Class classData, boolean isShowDialog,boolean isShowMessage,DkListenerV1<T> param) {
        this.mContext = context;
        this.classData = classData;
        this.isShowDialog = isShowDialog;
        this.isShowMessage = isShowMessage;
        this.mDkListenerV1 = param;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     */
    @Override
    public void onStart() {
        // RxJava calls this when subscription begins, before any item is emitted.
        if (isShowDialog) {
            showProgressDialog();
        }

    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
        if (isShowDialog) {
            // Sends a dismiss only if the handler has not already been nulled by an earlier
            // dismiss.
            dismissProgressDialog();
        }
        // onFinish is reached here only when the stream completes normally.
        mDkListenerV1.onFinish();
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     */
    @Override
    public void onError(Throwable e) {
        // classData must be non-null, since its name goes into the log line.
        DkLogUtils.e("HttpError:---" + classData.getName() + "---" + e.toString());

        if (isShowDialog) {
            // Also nulls the handler, so a later onCompleted sends no second dismiss.
            dismissProgressDialog();
        }
        mDkListenerV1.onError(e);

        /**
         * 下面是对错误异常提示的统一处理
         */
        if (e instanceof ConnectException) {
            DkLogUtils.e("网络连接异常");

        } else if (e instanceof UnknownHostException) {
            DkLogUtils.e("网络异常");

        } else if (e instanceof HttpException) {
            DkLogUtils.e("网络请求超时");

        } else if (e instanceof TimeoutException | e instanceof SocketTimeoutException) {
            DkLogUtils.e("网络请求超时");

        } else {
            DkLogUtils.e("数据解析异常");
        }
        e.printStackTrace();


    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 请求结果
     */
    @Override
    public void onNext(BaseResponseBeanV1<T> t) {
        // Success depends only on the boolean flag; code and msg are passed along either way.
        if(t.success){
            mDkListenerV1.onSuccess(t.body,t.code,t.msg);
        }else{
            if("401".equals(t.code)){
                DataUtils.clearData();
                // Unsubscribed before the listener sees the failure, so the listener's callbacks
                // below run after this subscriber has stopped receiving events.
                this.unsubscribe();
            }
            if(isShowMessage){
                mDkListenerV1.onFailure(t.body,t.code,t.msg);
            }
            // The 401 check is repeated so this block runs after onFailure. For a 401 with both
            // flags true, the order is clearData, unsubscribe, onFailure, dismiss, onFinish.
            if("401".equals(t.code)){
                if (isShowDialog) {
                    // Nulls the handler, so no later path sends a second dismiss.
                    dismissProgressDialog();
                }
                mDkListenerV1.onFinish();
            }

        }


    }

    // message 1 shows the progress dialog
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The message is obtained from the handler itself, so sendToTarget delivers it back to
            // that handler.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    // message 2 dismisses the progress dialog
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling the handler turns later show and dismiss calls into no-ops for this
            // subscriber.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 取消ProgressDialog的时候，取消对observable的订阅，同时也取消了http请求
     */
    @Override
    public void onCancelProgress() {
        // After a 401, onNext has already unsubscribed, so this check skips the second call.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }

    }
}
