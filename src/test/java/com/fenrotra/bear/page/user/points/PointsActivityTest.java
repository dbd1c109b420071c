/*
 * Opens the points screen for the seed user and checks the header's name and totals, the record
 * list, and that the 更多 view starts PointsDetailActivity.
 */
package com.fenrotra.bear.page.user.points;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.user.points.detail.PointsDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PointsActivityTest extends BearTestCase {

    private static String text(PointsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The seed user earned 700 points and used 100; the page lists the three records, and 更多
     * opens the detail page.
     */
    @Test
    public void pointsList() {
        logIn();
        PointsActivity activity = open("/user/points");

        assertEquals("小熊", text(activity, R.id.layout_title_bar_main_name));
        // The balance is total minus used: 700 − 100 = 600, each shown with two decimals.
        assertEquals("600.00", text(activity, R.id.layout_title_bar_main_points));
        assertEquals("700.00", text(activity, R.id.layout_title_bar_main_total));
        assertEquals("100.00", text(activity, R.id.layout_title_bar_main_used));
        RecyclerView rows = activity.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 0 is the deduction, the same first row the detail page shows.
        assertEquals("积分抵扣", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_points_detail_view_title)).getText().toString());

        click(activity.findViewById(R.id.activity_points_more_view));
        // Only the started intent's target class is checked; the detail page itself is not
        // launched.
        assertEquals(PointsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
