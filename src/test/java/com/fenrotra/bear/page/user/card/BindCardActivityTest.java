/*
 * Checks adding a bank card through the card packet screen after a seed login. The packet is built
 * with a Robolectric controller so that it can be paused and resumed after the bind. It starts
 * with one card. Its title bar's right button opens the bind screen, where the form is filled and
 * submitted. The bind screen must finish and the server must store the new card as its last row.
 * After the packet resumes, its list must show two cards, the new one masked.
 */
package com.fenrotra.bear.page.user.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindCardActivityTest extends BearTestCase {

    /**
     * Reads the text of view id in the row at position. It throws when that row is not laid out.
     */
    private static String row(RecyclerView cards, int position, int id) {
        View item = cards.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * 添加 on the card packet opens the bind card screen; the bound card shows, masked, when the
     * card packet comes back.
     */
    @Test
    public void bindCard() {
        logIn();
        ARouter.getInstance().build("/user/card").navigation();
        // A controller is used instead of start so that the packet can be paused and resumed
        // later.
        ActivityController<MyCardPacketActivity> packet =
                Robolectric.buildActivity(MyCardPacketActivity.class, nextStarted()).setup();
        idle();
        RecyclerView cards = packet.get().findViewById(R.id.rv_my_card_packet);
        assertEquals(1, cards.getAdapter().getItemCount());

        // The add button is the right button inside the packet's own title bar, so it is found in
        // two steps.
        click(packet.get().findViewById(R.id.activity_my_card_packet_title_bar).findViewById(R.id.layout_titlebar_normal_right));
        BindCardActivity bind = start(nextStarted());
        ((EditText) bind.findViewById(R.id.et_bind_card_person_name)).setText("熊大");
        ((EditText) bind.findViewById(R.id.et_bind_card_bank_name)).setText("中国工商银行");
        ((EditText) bind.findViewById(R.id.et_bind_card_branch_bank)).setText("西湖支行");
        ((EditText) bind.findViewById(R.id.et_bind_card_card_num)).setText("6222020000001234");
        click(bind.findViewById(R.id.btn_bind_card));

        assertTrue(bind.isFinishing());
        List<JSONObject> stored = server().rows("cards");
        // The new card is taken as the last stored row, so other rows may come before it.
        JSONObject card = stored.get(stored.size() - 1);
        assertEquals("6222020000001234", card.getString("cardNo"));
        assertEquals("熊大", card.getString("realName"));
        assertEquals("西湖支行", card.getString("bankBranchName"));
        // Pausing and resuming lets the packet reload its cards, and idle waits for the reload.
        packet.pause().resume();
        idle();
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("中国工商银行", row(cards, 1, R.id.item_tv_my_card_name));
        // For the 16-digit number, the first four and last four digits stay and the eight between
        // become stars.
        assertEquals("6222********1234", row(cards, 1, R.id.item_tv_my_card_num));
    }
}
