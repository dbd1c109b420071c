/*
 * Opens the red pocket centre by its route and checks the balance and the list. The balance,
 * 64.95, is 60.00 + 2.00 + 2.95, and the same total is shown in two views.
 */
package com.fenrotra.bear.page.ad.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A tall screen, so that every row is laid out.
 */
@Config(qualifiers = "h2000dp")
public class RedPocketActivityTest extends BearTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The seed user has 60.00 (cost), 2.00 (advert) and 2.95 (share) of red pockets.
     */
    @Test
    public void showsTheBalanceAndTheList() {
        logIn();
        RedPocketActivity activity = open(RouteTable.RED_POCKET_CENTER);

        assertEquals("64.95", text(activity.getWindow().getDecorView(), R.id.tv_red_money_count));
        assertEquals("64.95", text(activity.getWindow().getDecorView(), R.id.tv_red_packet_2));
        RecyclerView list = activity.findViewById(R.id.rv_red_sub_tab);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Counts laid-out rows, not adapter items. Row 0 must be the advert pocket (+2.0) and row
        // 2 the cost pocket.
        assertEquals(3, list.getChildCount());
        assertEquals("广告红包", text(list.getChildAt(0), R.id.tv_red_title));
        assertEquals("+2.0", text(list.getChildAt(0), R.id.tv_red_money));
        assertEquals("消费红包", text(list.getChildAt(2), R.id.tv_red_title));
    }
}
