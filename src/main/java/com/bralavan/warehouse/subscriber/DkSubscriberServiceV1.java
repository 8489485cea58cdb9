/*
 * Subscribes to an Observable of BaseResponseBeanV1 and routes the outcome to a DkListenerV1, with
 * no progress dialog. When success is true, body, code and msg go to onSuccess. Otherwise a 401
 * code triggers DataUtils.clearData, and onFailure runs only if isShowMessage is set. Throwables
 * are logged by type and passed to onError; onFinish runs only on normal completion.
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

public class DkSubscriberServiceV1<T> extends Subscriber<BaseResponseBeanV1<T>> implements ProgressCancelListener {
    public Context mContext;
    private DkListenerV1<T> mDkListenerV1;
    private Class<T> classData;
    /**
     * Stays true unless the four-argument constructor sets it.
     */
    private boolean isShowMessage = true;

    public static String ERR_NETWORK_CODE = "0";
    public static String ERR_NETWORK_MSG = "" + "网络连接有问题，请检查网络";
    public static final  String  TOKEN_ERROR="用户已在别处登录，请重新登录";

    public DkSubscriberServiceV1(Context context, Class classData, boolean isShowMessage, DkListenerV1<T> param) {
        this.mContext = context;
        this.classData = classData;
        this.isShowMessage = isShowMessage;
        this.mDkListenerV1 = param;
    }
    public DkSubscriberServiceV1(Context context, Class classData, DkListenerV1<T> param) {
        this.mContext = context;
        this.classData = classData;
        this.mDkListenerV1 = param;

    }
    /**
     * Left empty, so nothing is shown when the subscription starts.
     */
    @Override
    public void onStart() {


    }

    @Override
    public void onCompleted() {
        mDkListenerV1.onFinish();
    }

    /**
     * 对错误进行统一处理
     */
    @Override
    public void onError(Throwable e) {
        // classData must be non-null, because its name is read here.
        DkLogUtils.e("HttpError:---" + classData.getName() + "---" + e.toString());

        // The listener hears of the error before the type-specific log line is written.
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
        // Decided by the boolean success field alone, not by code.
        if(t.success){
            mDkListenerV1.onSuccess(t.body,t.code,t.msg);
        }else{
            // Runs even when isShowMessage suppresses the failure callback.
            if("401".equals(t.code)){
                DataUtils.clearData();
            }
            // With isShowMessage false, a failed response produces no listener call here, though
            // onFinish still follows on normal completion.
            if(isShowMessage){
                mDkListenerV1.onFailure(t.body,t.code,t.msg);
            }
        }


    }



    /**
     * 取消的时候，取消对observable的订阅，同时也取消了http请求
     */
    @Override
    public void onCancelProgress() {
        // No dialog exists in this class; this only stops further events from reaching this
        // subscriber.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }

    }
}
