/*
 * Builds the coupon screen directly with Robolectric. It checks the seed user's three totals and
 * the first view pager page, and that 提现 starts WithdrawActivity. The page is reached through the
 * activity's adapter map, which is keyed by page index as a string.
 */
package com.fenrotra.bear.page.ad.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.ad.center.withdraw.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CouponActivityTest extends BearTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Nothing opens this screen: built as Android would. The seed user's totals by kind, the cost
     * page's list, and 提现 opens the withdraw screen.
     */
    @Test
    public void showsTheTotalsAndWithdraws() {
        logIn();
        // There is no intent: setup takes the screen through create, start and resume, and idle
        // lets its requests finish.
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle();

        assertEquals("￥ 60.0", text(activity.getWindow().getDecorView(), R.id.activity_ad_center_cost_coupon));
        assertEquals("￥ 2.95", text(activity.getWindow().getDecorView(), R.id.activity_ad_center_share_coupon));
        assertEquals("￥ 2.0", text(activity.getWindow().getDecorView(), R.id.activity_ad_center_advert_coupon));
        // Key "0" is the first page; the map value is cast to View.
        RecyclerView cost = ((View) activity.adapter.map.get("0")).findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        assertEquals(1, cost.getAdapter().getItemCount());
        // This is null if position 0 has not been laid out.
        View row = cost.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("60.0元", text(row, R.id.item_coupon_item_view_price));
        assertEquals("消费红包", text(row, R.id.item_coupon_item_view_type));

        click(activity.findViewById(R.id.activity_ad_center_withdraw));

        // Only the started intent's target class is checked; the withdraw screen is not launched.
        assertEquals(WithdrawActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
