/*
 * A listener with one required callback, onComplete; onError does nothing unless overridden.
 */
package com.bralavan.warehouse.subscriber;

public abstract class MyNewListener<T> {


    public abstract void onComplete(T data);



    public void onError(Throwable e){}

}
