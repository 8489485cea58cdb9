/*
 * Callback for a request's outcome: onNext receives the result, onError the failure.
 */
package com.bralavan.warehouse.third.retrofitlibrary;

public interface SubscriberOnNextListener<T> {

    /**
     * 请求正常返回
     */
    void onNext(T model);

    /**
     * 请求异常
     */
    void onError(Throwable th);
}
