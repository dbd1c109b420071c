/*
 * Barcode scan screen that keeps the capture activity's behavior unchanged; onCreate only calls
 * the parent.
 */
package com.fenrotra.bear.page.scan;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
