/*
 * Callbacks used by the V1 subscribers, which receive the payload with its code and message; error
 * and finish default to doing nothing.
 */
package com.bralavan.warehouse.subscriber;

public abstract class DkListenerV1<T> {

    public abstract void onSuccess(T bean, String code, String msg);

    public abstract void onFailure(T datas, String code, String msg);

    public void onError(Throwable e){}

    public void onFinish(){}


}
