/*
 * Goes from the red pocket centre's forward button to the withdraw screen and walks the amount
 * rules. An input above the 64.95 balance is replaced by the balance, and 10 is refused as below
 * the 50 minimum. Then 60 with bank details opens a confirm dialog before anything is stored.
 * Confirming shows a toast, finishes the screen, and adds one cashes row holding the full 60 and
 * the card number.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.ad.center.RedPocketActivity;
import com.fenrotra.bear.utils.RouteTable;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawActivityTest extends BearTestCase {

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The seed user's balance is 64.95: more is cut back to it, less than 50 is refused; 60 is sent
     * to the bank card.
     */
    @Test
    public void refusesMoreThanTheBalanceAndSubmitsAGoodAmount() {
        logIn();
        RedPocketActivity centre = open(RouteTable.RED_POCKET_CENTER);
        click(centre.findViewById(R.id.iv_forward_money));
        WithdrawActivity activity = start(nextStarted());
        assertEquals("64.95", text(activity, R.id.activity_withdraw_money_left));

        type(activity, R.id.activity_withdraw_money_input, "100");

        // Typing 100 reads back as the balance at once, so the cut happens as the text changes.
        assertEquals("64.95", text(activity, R.id.activity_withdraw_money_input));

        type(activity, R.id.activity_withdraw_money_input, "10");
        // 10 is under the 50 minimum.
        click(activity.findViewById(R.id.activity_withdraw_submit));

        assertEquals("提现金额至少50起", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.activity_withdraw_money_input, "60");
        type(activity, R.id.activity_withdraw_member_name, "熊小熊");
        type(activity, R.id.activity_withdraw_bank, "招商银行");
        type(activity, R.id.activity_withdraw_bank_branch, "杭州分行");
        type(activity, R.id.activity_withdraw_bank_card, "6225880000000001");
        click(activity.findViewById(R.id.activity_withdraw_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the net amount, 60 × 0.79 = 47.40, while the stored row keeps the 60
        // that was typed.
        assertEquals("￥47.40", ((TextView) dialog.findViewById(R.id.tv_cash_real)).getText().toString());

        click(dialog.findViewById(R.id.dialogCommon_tv_btnRight));

        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<JSONObject> cashes = server().rows("cashes");
        // Exactly one row, so the refused 10 stored nothing.
        assertEquals(1, cashes.size());
        // Compared with zero tolerance.
        assertEquals(60f, cashes.get(0).getFloatValue("money"), 0f);
        assertEquals("6225880000000001", cashes.get(0).getString("bankCard"));
    }
}
