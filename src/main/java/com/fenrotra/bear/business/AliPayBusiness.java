package com.fenrotra.bear.business;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Pays orders with Alipay. The payment runs off the main thread; its outcome reaches the callback
 * on the main thread.
 */
public class AliPayBusiness {

    private final Activity activity;

    private Callback callback;

    public interface Callback {
        void onPaySuccess();

        void onPayFail();
    }

    public AliPayBusiness(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Pays the one order number the server gave.
     */
    public void payV2(String orderInfo, String price, String userId) {
        payV2(new ArrayList<>(Collections.singletonList(orderInfo)), price, userId);
    }

    /**
     * Pays the orders together, for price yuan; the user rides along so the payment's notice
     * names who paid.
     */
    public void payV2(ArrayList<String> orderIds, String price, String userId) {
        String orderInfo = "out_trade_no=" + TextUtils.join(",", orderIds)
                + "&total_amount=" + price
                + "&passback_params=" + userId;
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, e -> onResult(null));
    }

    /**
     * Only resultStatus 9000 is paid; waiting, failed and cancelled payments are not.
     */
    private void onResult(Map<String, String> result) {
        if (callback == null) return;
        if (result != null && "9000".equals(result.get("resultStatus"))) {
            callback.onPaySuccess();
        } else {
            callback.onPayFail();
        }
    }
}
