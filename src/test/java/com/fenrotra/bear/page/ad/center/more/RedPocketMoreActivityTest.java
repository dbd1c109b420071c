package com.fenrotra.bear.page.ad.center.more;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RedPocketMoreActivityTest extends BearTestCase {

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The seed user's three red pockets, newest first.
     */
    @Test
    public void listsTheRedPockets() {
        logIn();
        RedPocketMoreActivity activity = open("/red_pocket/more");

        RecyclerView rows = activity.findViewById(R.id.activity_red_pocket_more_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("广告红包", text(rows, 0, R.id.tv_red_title));
        assertEquals("2024-04-02 19:00:00", text(rows, 0, R.id.tv_red_time));
        assertEquals("+2.0", text(rows, 0, R.id.tv_red_money));
        assertEquals("分享收益", text(rows, 1, R.id.tv_red_title));
        assertEquals("+60.0", text(rows, 2, R.id.tv_red_money));
    }
}
