package com.fenrotra.bear.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付回调
 *
 * WeChat opens it when a payment ends. It files the payment's id (the extData of the request)
 * under success or failure, where the pay screens look when they come back, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static List<String> orderIdSuccessList = new ArrayList<>();

    public static List<String> orderIdFailedList = new ArrayList<>();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            record(((PayResp) resp).extData, resp.errCode);
        }
        finish();
    }

    /**
     * A cancelled payment is filed nowhere, so the pay screen lets the user choose again.
     */
    public static void record(String id, int errCode) {
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            orderIdSuccessList.add(id);
        } else if (errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            orderIdFailedList.add(id);
        }
    }
}
