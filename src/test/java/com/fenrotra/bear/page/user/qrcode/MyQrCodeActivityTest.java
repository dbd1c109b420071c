/*
 * Opens the QR code screen for the seed user and checks the shown name, that the users row now
 * holds a qrcode, and that the image view carries a bitmap with a non-zero width.
 */
package com.fenrotra.bear.page.user.qrcode;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyQrCodeActivityTest extends BearTestCase {

    /**
     * The seed user has no QR code yet: the screen asks the server for one and draws it.
     */
    @Test
    public void qrCodeShows() {
        logIn();
        MyQrCodeActivity activity = open("/user/qr_code");
        // Window focus is delivered by hand, and the checks below expect the code to be drawn by
        // the time this call returns.
        activity.onWindowFocusChanged(true);

        assertEquals("小熊", ((TextView) activity.findViewById(R.id.activity_my_qr_code_user_view_username)).getText().toString());
        assertNotNull(server().rows("users").get(0).getString("qrcode"));
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.activity_qr_image)).getDrawable();
        assertTrue(qr.getBitmap().getWidth() > 0);
    }
}
