/*
 * Checks the environment screen: a user-defined host with a scheme is saved, used by the next
 * Retrofit from BaseHttpBuilder and shown again when the screen reopens. A host without a scheme
 * is refused with a toast and leaves the earlier base url in place.
 */
package com.fenrotra.bear.test;

import android.widget.EditText;

import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class EnvConfigActivityTest extends BearTestCase {

    /**
     * Opens the screen, selects the user-defined option, types host and presses save; each test
     * then checks what the save did.
     */
    private EnvConfigActivity chooseUserDefined(String host) {
        EnvConfigActivity activity = open(RouteTable.TEST_ENV_CONFIG);
        click(activity.findViewById(R.id.activity_env_config_user_defined));
        ((EditText) activity.findViewById(R.id.activity_env_config_user_defined_text)).setText(host);
        click(activity.findViewById(R.id.activity_env_config_save));
        return activity;
    }

    @Test
    public void savedHostIsUsedByTheNextRetrofit() {
        chooseUserDefined("http://localhost:8123");

        assertEquals("保存成功，重启app生效", ShadowToast.getTextOfLatestToast());
        assertEquals("http://localhost:8123/", BaseHttpBuilder.build().baseUrl().toString());
        // Opened again, the screen shows the saved choice.
        EnvConfigActivity again = open(RouteTable.TEST_ENV_CONFIG);
        assertEquals("http://localhost:8123", again.etUserDefined.getText().toString());
        assertEquals(true, again.userDefinedButton.isChecked());
    }

    @Test
    public void hostWithoutSchemeIsRefused() {
        chooseUserDefined("localhost:8123");

        assertEquals("请输入合法的url", ShadowToast.getTextOfLatestToast());
        // Nothing is saved: the environment chosen before stays.
        assertEquals(server().url(), BaseHttpBuilder.build().baseUrl().toString());
    }
}
