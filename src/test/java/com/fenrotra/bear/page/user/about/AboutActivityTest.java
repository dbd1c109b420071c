/*
 * Checks the about screen: its version line must read "当前版本：v1.0", and tapping the regulation row
 * must start WebViewActivity. The started intent must carry the regulation address in its "url"
 * extra.
 */
package com.fenrotra.bear.page.user.about;

import android.content.Intent;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AboutActivityTest extends BearTestCase {

    /**
     * The version of the manifest; 用户协议 opens the regulation in the web page.
     */
    @Test
    public void showsTheVersionAndOpensTheRegulation() {
        AboutActivity activity = open("/about/main");
        assertEquals("当前版本：v1.0",
                ((TextView) activity.findViewById(R.id.activity_about_version_code_now)).getText().toString());

        // The web screen is not run; only the intent it would start with is checked.
        click(activity.findViewById(R.id.activity_about_regulation));

        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.service-host.example/api/common/userRegulation", web.getStringExtra("url"));
    }
}
