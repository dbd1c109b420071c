/*
 * Fills the four fields of the cooperation form, submits it, and checks the toast, that the screen
 * closes and the first row of the server's cooperation table.
 */
package com.fenrotra.bear.page.user.cooperate;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CooperateActivityTest extends BearTestCase {

    @Test
    public void submitCooperationRequest() {
        logIn();
        CooperateActivity activity = open("/user/cooperate");
        ((EditText) activity.findViewById(R.id.activity_cooperate_name)).setText("熊老板");
        ((EditText) activity.findViewById(R.id.activity_cooperate_phone)).setText("13900000007");
        ((EditText) activity.findViewById(R.id.activity_cooperate_content)).setText("开一家分店");
        ((EditText) activity.findViewById(R.id.activity_cooperate_address)).setText("杭州市西湖区");
        click(activity.findViewById(R.id.activity_cooperate_submit));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JSONObject request = server().rows("cooperation").get(0);
        assertEquals("熊老板", request.getString("name"));
        assertEquals("13900000007", request.getString("phone"));
        // The content field is stored under the key note, not content.
        assertEquals("开一家分店", request.getString("note"));
        assertEquals("杭州市西湖区", request.getString("address"));
        // userId is expected to be 1, the id the request carries for the user logged in at the
        // start.
        assertEquals(1, request.getIntValue("userId"));
    }
}
