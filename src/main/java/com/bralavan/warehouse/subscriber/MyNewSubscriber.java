/*
 * An RxJava subscriber that passes each result or error to a MyNewListener and, when isShowDialog
 * is true, drives a loading dialog by posting show and dismiss messages to a
 * ProgressDialogHandler. onStart posts the show message; onNext, onError and onCompleted each try
 * to post dismiss, but the first dismiss also drops the handler reference, so any later show or
 * dismiss call does nothing. The handler gets this object as its cancel listener, so cancelling
 * the dialog reaches onCancelProgress and unsubscribes. onError also sorts the throwable for
 * logging, and for an unknown host shows a toast and opens NetworkErrorActivity.
 */
package com.bralavan.warehouse.subscriber;

import android.content.Context;
import android.util.Log;

import com.bralavan.warehouse.ui.NetworkErrorActivity;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class MyNewSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    public static final String TOKEN_ERROR = "用户已在别处登录，请重新登录";
    public static String ERR_NETWORK_CODE = "0";// 网络连接异常
    public static String ERR_NETWORK_MSG = "网络连接有问题，请检查网络";// 网络连接异常
    private static final String TAG = "MyNewSubscriber";

    public Context mContext;
    private boolean isShowMessage = true;
    private MyNewListener<T> mDkListener;
    private ProgressDialogHandler mProgressDialogHandler;// 对话框
    public boolean isShowDialog = true;

    public MyNewSubscriber(Context context, MyNewListener<T> listener) {
        mContext = context;
        mDkListener = listener;
        // Cancelable is true, so a user cancel of the dialog comes back to onCancelProgress.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * With isShow false the handler is still built but never sent a message, so no dialog appears.
     */
    public MyNewSubscriber(Context context, boolean isShow, MyNewListener<T> listener) {
        mContext = context;
        this.isShowDialog = isShow;
        mDkListener = listener;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    @Override
    public void onStart() {
        if (isShowDialog) {
            showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
        if (isShowDialog) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onNext(T httpResponse) {
        // The listener is called without a null check, so it must be non-null; it runs before the
        // dialog is dismissed.
        mDkListener.onComplete(httpResponse);
        Log.d("TAG", "onNext: " + httpResponse);
        if (isShowDialog) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The listener hears the error first, before logging, the dismiss and the per-type
        // handling below.
        mDkListener.onError(e);
        DkLogUtils.e("HttpError:" + e.toString());
        if (isShowDialog) {
            dismissProgressDialog();
        }
        Log.d(TAG, "onError: " + e.toString());
        if (e instanceof ConnectException) {
            Log.d(TAG, "网络连接异常");
        } else if (e instanceof UnknownHostException) {
            Log.d(TAG, "网络异常");
            DkToastUtils.showToast("网络异常");
            // Only the unknown-host case shows a toast and starts an activity; it needs mContext
            // to be usable for that.
            NetworkErrorActivity.startThis(mContext);
        } else if (e instanceof HttpException) {
            Log.d(TAG, "网络请求超时");
        } else if (e instanceof TimeoutException | e instanceof SocketTimeoutException) {
            Log.d(TAG, "网络请求超时");
        } else {
            Log.d(TAG, "数据解析异常");
        }
        e.printStackTrace();
    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog() {
        if (null != mProgressDialogHandler) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG)
                    .sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {
        if (null != mProgressDialogHandler) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
                    .sendToTarget();
            // Clearing the reference makes the dismiss message go out once, even though onNext and
            // onCompleted both call this.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 这里同时取消RXJava请求
     */
    @Override
    public void onCancelProgress() {
        // The check keeps a cancel after the stream has ended from unsubscribing again.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
