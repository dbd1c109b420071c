/*
 * Opens the points detail screen for the seed user and checks the record count and the title and
 * signed amount of the first and last rows.
 */
package com.fenrotra.bear.page.user.points.detail;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PointsDetailActivityTest extends BearTestCase {

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Every points record of the seed user, newest first.
     */
    @Test
    public void detailListsEveryRecord() {
        logIn();
        PointsDetailActivity activity = open("/user/points_detail");

        RecyclerView rows = activity.findViewById(R.id.activity_points_detail_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("积分抵扣", text(rows, 0, R.id.item_points_detail_view_title));
        // Amounts carry a sign and two decimals: a use of 100 shows as -100.00 and an earning of
        // 500 as +500.00.
        assertEquals("-100.00", text(rows, 0, R.id.item_points_detail_view_integral_count));
        // Row 2 is the last of the three, the oldest record.
        assertEquals("线上消费返积分", text(rows, 2, R.id.item_points_detail_view_title));
        assertEquals("+500.00", text(rows, 2, R.id.item_points_detail_view_integral_count));
    }
}
