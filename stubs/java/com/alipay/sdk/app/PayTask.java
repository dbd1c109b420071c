/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app), which no registry here serves: a
 * billing service, so every payment answers unpaid unless a test sets it otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One payment. payV2 blocks until the payment ends and answers with resultStatus "9000" when paid
 * and "6001" when not; it must not run on the main thread.
 */
public class PayTask {

    public static final String STATUS_PAID = "9000";
    public static final String STATUS_NOT_PAID = "6001";

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: makes every later payment answer paid (true) or unpaid (false, the default).
     */
    public static void setAnswerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", STATUS_PAID);
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", STATUS_NOT_PAID);
            result.put("result", "");
            result.put("memo", "Alipay is not available in this build");
        }
        return result;
    }
}
