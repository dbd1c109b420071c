package com.fenrotra.bear.business;

import android.app.Activity;
import android.content.Intent;

import com.fenrotra.bear.page.scan.ScanActivity;
import com.google.zxing.integration.android.IntentIntegrator;

/**
 * Scanning a QR code with ScanActivity.
 */
public class ScanBusiness {

    public void startScan(Activity activity) {
        new IntentIntegrator(activity).setCaptureActivity(ScanActivity.class).initiateScan();
    }

    /**
     * Takes the scanned text from the result of ScanActivity.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
