/*
 * Subscribes to an Observable of BaseResponseBean and routes the outcome to a DkListener. It can
 * show a progress dialog through ProgressDialogHandler while the request runs. A response with
 * code 200 goes to onSuccess. Any other code goes to onFailure, and a 401 runs DataUtils.clearData
 * first. Throwables are logged by type and passed to onError, and onFinish runs only on normal
 * completion. Cancelling unsubscribes, which ends the Retrofit call.
 */
package com.bralavan.warehouse.subscriber;

import android.content.Context;

import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class DkSubscriber<T> extends Subscriber<BaseResponseBean<T>> implements ProgressCancelListener {
    private DkListener<T> mDkListener;
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Used only for its name in the error log line; it must be non-null, or onError throws.
     */
    private Class<T> classData;
    public Context mContext;
    /**
     * Stays true when the three-argument constructor is used.
     */
    public boolean isShowDialog = true;
    private boolean isShowMessage = true;

    public static String ERR_NETWORK_CODE = "0";
    public static String ERR_NETWORK_MSG = "" + "网络连接有问题，请检查网络";
    public static final  String  TOKEN_ERROR="用户已在别处登录，请重新登录";
    /**
     * @param isShowDialog 可以控制加载提示
     */
    public DkSubscriber(Context context, Class classData, boolean isShowDialog, DkListener<T> param) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        this.classData = classData;
        this.mDkListener = param;
        // Built even when isShowDialog is false; in that case it is never sent a message.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    public DkSubscriber(Context context, Class classData,DkListener<T> param) {
        this.mContext = context;
        this.classData = classData;
        this.mDkListener = param;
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
            // dismissProgressDialog nulls the handler, so only the first of onCompleted and
            // onError sends a dismiss.
            dismissProgressDialog();
        }
        // onFinish is not called on the error path; only a normal completion reaches this line.
        mDkListener.onFinish();
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     */
    @Override
    public void onError(Throwable e) {
        // Logs the expected data class name together with the throwable.
        DkLogUtils.e("HttpError:---" + classData.getName() + "---" + e.toString());

        if (isShowDialog) {
            dismissProgressDialog();
        }
        // The listener is told before the type-specific log line below.
        mDkListener.onError(e);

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
            // Both operands are plain instanceof checks, so the non-short-circuit | gives the same
            // result as ||.
            DkLogUtils.e("网络请求超时");

        } else {
            // Any throwable not matched above is logged as a data-parsing error.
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
    public void onNext(BaseResponseBean<T> t) {
        // Only the exact string 200 counts as success. Calling equals on the literal means a null
        // code goes to failure instead of throwing.
        if("200".equals(t.code)){
            mDkListener.onSuccess(t.datas);
        }else{
            if("401".equals(t.code)){
                // On 401, DataUtils.clearData runs before the listener's onFailure sees the
                // response.
                DataUtils.clearData();
            }
            // Failure is always reported here; unlike the V1 subscribers, there is no flag to
            // suppress it.
            mDkListener.onFailure(t.datas);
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
        // After unsubscribing, the stream stops delivering events to this subscriber.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
