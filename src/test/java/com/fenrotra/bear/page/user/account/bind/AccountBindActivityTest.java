/*
 * Checks the bind screen's three sign-in rows for a logged-in user who has bound nothing. With
 * none of the platform apps installed, each tap must toast that the app is missing. The test then
 * installs a package under the messaging app's name in the shadow package manager and taps its row
 * again. No toast may appear, the row must still read "未绑定", and the first user row on the server
 * must keep a null wxOpenId.
 */
package com.fenrotra.bear.page.user.account.bind;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AccountBindActivityTest extends BearTestCase {

    private static String status(AccountBindActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Without the platforms' apps each row says so; with WeChat installed its sign-in fails and
     * nothing is bound.
     */
    @Test
    public void bindingNeedsThePlatformsSignIn() {
        logIn();
        AccountBindActivity activity = open("/user/account_bind");
        assertEquals("未绑定", status(activity, R.id.activity_account_bind_micro_msg_status));

        // Each tap is checked right after it, because only the latest toast can be read.
        click(activity.findViewById(R.id.activity_account_bind_micro_msg_view));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.activity_account_bind_qq_view));
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.activity_account_bind_micro_blog_view));
        assertEquals("您还未安装微博客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing into the shadow package manager is enough for the screen to see the app as
        // present.
        shadowOf(app().getPackageManager()).installPackage(weChat);
        // Toasts are reset so that a null latest toast proves the second tap showed none.
        ShadowToast.reset();
        click(activity.findViewById(R.id.activity_account_bind_micro_msg_view));

        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", status(activity, R.id.activity_account_bind_micro_msg_status));
        // Row 0 of the users table is the one checked; a bind would have set this field.
        assertNull(server().rows("users").get(0).get("wxOpenId"));
    }
}
