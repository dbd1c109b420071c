/*
 * Checks that the web view screen, reached through ARouter with a "url" extra, loads that url.
 */
package com.fenrotra.bear.page.webview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WebViewActivityTest extends BearTestCase {

    @Test
    public void loadsTheUrlItIsOpenedWith() {
        // ARouter only starts the activity; nextStarted() takes that intent and start() creates
        // the screen from it.
        ARouter.getInstance().build(RouteTable.WEBVIEW).withString("url", "http://localhost/api/common/userRegulation").navigation();
        WebViewActivity activity = start(nextStarted());

        assertEquals("http://localhost/api/common/userRegulation", activity.webView.getUrl());
    }
}
