/*
 * Base observer for the app's Rx server requests. Subclasses override onNext to handle the
 * response. On error it logs the failure and, as on completion, turns off the optional
 * SwipeRefreshLayout.
 */
package com.fenrotra.bear.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fenrotra.bear.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server request: ends the refresh spinner it was given when the request ends.
 */
public class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    private final SwipeRefreshLayout refreshLayout;

    public BaseObserver() {
        // With no spinner, stopRefreshing does nothing.
        this(null);
    }

    public BaseObserver(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG, String.valueOf(e));
        stopRefreshing();
    }

    @Override
    public void onComplete() {
        stopRefreshing();
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
