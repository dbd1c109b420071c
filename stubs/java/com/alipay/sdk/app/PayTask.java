/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app), which no registry here serves: a
 * billing service, so every payment answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One payment. payV2 answers with resultStatus "6001", not paid (a paid payment would answer
 * "9000"); it must not run on the main thread.
 */
public class PayTask {

    private static final String STATUS_NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "Alipay is not available in this build");
        return result;
    }
}
