package com.fenrotra.bear.business;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.page.scan.ScanActivity;
import com.fenrotra.bear.utils.RouteTable;
import com.fenrotra.bear.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scanning a QR code with ScanActivity. A shop's code names the shop in its query
 * (...?shopId=12, with payType=1 for a shop that takes no extra discount) and opens the shop's pay
 * screen; any other code is only shown.
 */
public class ScanBusiness {

    public final static String QUERY_SHOP_ID = "shopId";
    public final static String QUERY_PAY_TYPE = "payType";

    public void startScan(Activity activity) {
        new IntentIntegrator(activity).setCaptureActivity(ScanActivity.class).initiateScan();
    }

    /**
     * Takes the scanned text from the result of ScanActivity; other results and a cancelled scan
     * are left alone.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null || result.getContents() == null) return;
        String text = result.getContents();
        Uri uri = Uri.parse(text);
        String shopId = uri.isHierarchical() ? uri.getQueryParameter(QUERY_SHOP_ID) : null;
        if (TextUtils.isEmpty(shopId) || !TextUtils.isDigitsOnly(shopId)) {
            ToastUtils.showToast(text);
            return;
        }
        Postcard postcard = ARouter.getInstance().build(RouteTable.ORDER_SHOP_PAY)
                .withInt("intent_shop_id", Integer.parseInt(shopId));
        String payType = uri.getQueryParameter(QUERY_PAY_TYPE);
        if (!TextUtils.isEmpty(payType) && TextUtils.isDigitsOnly(payType)) {
            postcard.withInt("intent_pay_type", Integer.parseInt(payType));
        }
        postcard.navigation(activity);
    }
}
