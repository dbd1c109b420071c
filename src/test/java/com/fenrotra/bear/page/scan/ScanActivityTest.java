/*
 * Follows a scan from the test host screen to the shop payment screen. startScan must launch
 * ScanActivity. The test then delivers a made-up OK result carrying a QR text with shopId and
 * payType query values. It expects the host to open the pay screen with those two values as int
 * extras.
 */
package com.fenrotra.bear.page.scan;

import android.app.Activity;
import android.content.Intent;

import com.fenrotra.bear.business.ScanBusiness;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.order.shop.OrderShopPayActivity;
import com.fenrotra.bear.test.MainTestActivity;
import com.fenrotra.bear.utils.RouteTable;
import com.google.zxing.client.android.Intents;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ScanActivityTest extends BearTestCase {

    @Test
    public void aShopCodeOpensTheShopsPayScreen() {
        // The test host screen owns the scan request, so it is also the activity that receives the
        // result.
        Activity screen = open(RouteTable.TEST_MAIN);
        new ScanBusiness().startScan(screen);
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        // What the capture screen hands back for a scanned QR code.
        Intent result = new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, "http://127.0.0.1/pay?shopId=12&payType=1")
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        // receiveResult uses the same intent that startScan launched, so the result matches the
        // scan request.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, result);

        Intent opened = nextStarted();
        assertEquals(OrderShopPayActivity.class.getName(), opened.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check. The query values 12 and 1 must
        // arrive as ints, not strings.
        assertEquals(12, opened.getIntExtra(OrderShopPayActivity.INTENT_SHOP_ID, -1));
        assertEquals(1, opened.getIntExtra(OrderShopPayActivity.INTENT_PAY_TYPE, -1));
    }
}
