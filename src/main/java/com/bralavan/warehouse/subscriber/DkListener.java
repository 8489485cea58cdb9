/*
 * Callbacks used by DkSubscriber; only success and failure must be overridden, and the others do
 * nothing.
 */
package com.bralavan.warehouse.subscriber;

public abstract class DkListener<T> {

    public abstract void onSuccess(T bean);

    public abstract void onFailure(T datas);

    public void onError(Throwable e){}

    public void onFinish(){}
}
