/*
 * Checks the browsing history list against the server's seeded tables. Row titles are compared
 * with names looked up in the ads, shops and products tables. A long press on the middle row and a
 * tap on confirm then delete it from both the server and the list.
 */
package com.fenrotra.bear.page.user.history;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class HistoryActivityTest extends BearTestCase {

    private static String title(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_collections_item_view_title)).getText().toString();
    }

    /**
     * Scans table for the row whose key column, read as a string, equals id as a string, so the
     * int 102 matches "102". Shops are named by name and other tables by title, and null is
     * returned when nothing matches.
     */
    private static String nameOf(String table, String key, Object id) {
        for (JSONObject row : server().rows(table)) {
            if (String.valueOf(id).equals(row.getString(key))) return row.getString(table.equals("shops") ? "name" : "title");
        }
        return null;
    }

    /**
     * The seed user's views, newest first (an ad, a shop, a product); a long press deletes one.
     */
    @Test
    public void historyListsAndDeletes() {
        logIn();
        HistoryActivity activity = open("/history/main");
        RecyclerView rows = activity.findViewById(R.id.activity_history_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(nameOf("ads", "id", 1), title(rows, 0));
        assertEquals(nameOf("shops", "shopId", 2), title(rows, 1));
        assertEquals(nameOf("products", "itemId", 102), title(rows, 2));

        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_confirm_view_button_confirm));

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Three rows became two on the server and in the adapter, and the product moved up from
        // position 2 to position 1.
        assertEquals(2, server().rows("history").size());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(nameOf("products", "itemId", 102), title(rows, 1));
    }
}
