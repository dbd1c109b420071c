/*
 * Opens the points warning screen for the seed user and checks that its single row is the points
 * deduction.
 */
package com.fenrotra.bear.page.user.points.warning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PointsWarningActivityTest extends BearTestCase {

    /**
     * The warning list is the seed user's used points: one record of -100.
     */
    @Test
    public void warningListShowsUsedPoints() {
        logIn();
        PointsWarningActivity activity = open("/user/points_warning");

        RecyclerView rows = activity.findViewById(R.id.activity_points_warning_recycler_view);
        // One row, though the seed user has three records: the two earnings are left out.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("积分抵扣", ((TextView) row.findViewById(R.id.item_points_warning_view_title)).getText().toString());
        // Unlike the detail page's -100.00, this list prints the amount with one decimal, -100.0.
        assertEquals("-100.0", ((TextView) row.findViewById(R.id.item_points_warning_view_desc)).getText().toString());
    }
}
