package com.fenrotra.bear.business;

import android.app.Activity;
import android.text.TextUtils;

import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.bear.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Pays orders in WeChat. The payment's id (its order ids joined by commas) goes to the prepared-id
 * callback and rides in the request, so WXPayEntryActivity files WeChat's answer under the same id.
 */
public class WxPayBusiness {

    private final IWXAPI api;

    private OnPreparedIdCallback onPreparedIdCallback;

    public interface OnPreparedIdCallback {
        void onPreparedId(String id);
    }

    interface Service {
        /**
         * The server's WeChat order for the payment: obj holds the signed request.
         */
        @POST("order/getWxPrepayId")
        Observable<PrepayResponse> getPrepayId(@Query("orderNos") String orderNos, @Query("totalFee") String totalFee);
    }

    public static class PrepayResponse extends BaseResponse {

        private PayReq obj;

        public PayReq getObj() {
            return obj;
        }

        public void setObj(PayReq obj) {
            this.obj = obj;
        }
    }

    public WxPayBusiness(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, null);
    }

    public void setOnPreparedIdCallback(OnPreparedIdCallback onPreparedIdCallback) {
        this.onPreparedIdCallback = onPreparedIdCallback;
    }

    /**
     * A price in yuan as the totalFee in fen, rounded half up to the cent: "59.8" gives "5980".
     */
    public static String totalFee(String price) {
        return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Pays the orders together, totalFee in fen. Without WeChat on the phone the payment fails at
     * once.
     */
    public void getPrepayId(ArrayList<String> orderIds, String totalFee) {
        final String id = TextUtils.join(",", orderIds);
        if (onPreparedIdCallback != null) {
            onPreparedIdCallback.onPreparedId(id);
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            WXPayEntryActivity.record(id, BaseResp.ErrCode.ERR_COMM);
            return;
        }
        BaseHttpBuilder.build().create(Service.class).getPrepayId(id, totalFee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PrepayResponse>() {
                    @Override
                    public void onNext(PrepayResponse response) {
                        super.onNext(response);
                        PayReq req = response.isSuccess() ? response.getObj() : null;
                        if (req == null) {
                            WXPayEntryActivity.record(id, BaseResp.ErrCode.ERR_COMM);
                            return;
                        }
                        req.extData = id;
                        api.registerApp(req.appId);
                        if (!api.sendReq(req)) {
                            WXPayEntryActivity.record(id, BaseResp.ErrCode.ERR_COMM);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WXPayEntryActivity.record(id, BaseResp.ErrCode.ERR_COMM);
                    }
                });
    }
}
