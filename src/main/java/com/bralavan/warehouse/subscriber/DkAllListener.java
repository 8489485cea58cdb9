/*
 * Callbacks for a request's outcome, with the response code and message; all four must be
 * implemented.
 */
package com.bralavan.warehouse.subscriber;

public abstract class DkAllListener<T> {

    public abstract void onSuccess(T bean, String code, String msg);

    public abstract void onFailure(T datas, String code, String msg);

    public abstract void onError(Throwable e);

    public abstract void onFinish();


}
