package com.bralavan.warehouse.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters: holds their subscriptions, and gives every request its threads
 * (work on io, results on the main thread).
 */
public class BasePresenter<V> {
    private final CompositeSubscription mSubscriptionList = new CompositeSubscription();

    public CompositeSubscription getSubscriptionList() {
        return mSubscriptionList;
    }

    public static <T> Observable.Transformer<T, T> getTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
