/*
 * Drives the order centre's view pager and checks each tab's RecyclerView and the adapter's order
 * lists against the test server. page switches to a tab and fetches its view, list finds that
 * view's RecyclerView, and status reads a row's status text. A synthetic drag on the
 * pull-to-refresh layout triggers loading the next page (drag up) or refreshing the first page
 * (drag down). Pages hold five rows each.
 */
package com.fenrotra.bear.page.order;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.pojo.javabean.Order;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OrderCenterActivityTest extends BearTestCase {

    /**
     * Opens the order centre as the order tab does.
     */
    private static OrderCenterActivity openCenter(OrderCenterActivity.TgType type) {
        ARouter.getInstance().build("/order/center").withSerializable("intent_tg_type", type).navigation();
        return start(nextStarted());
    }

    /**
     * Switches tab without animation, then idles so the page gets built. The adapter's map is
     * keyed by the tab index as a String, so the key must be converted.
     */
    private static View page(OrderCenterActivity activity, int tab) {
        activity.viewPager.setCurrentItem(tab, false);
        idle();
        return (View) activity.adapter.map.get(String.valueOf(tab));
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
    }

    /**
     * Drags a finger over the pull-to-refresh layout by dy and lets go.
     */
    private static void drag(View view, float dy) {
        long time = SystemClock.uptimeMillis();
        // The gesture starts at the view's centre and makes ten moves of dy/10 each, 10 ms apart,
        // then lifts at 110 ms. For example, dy = -600 ends 600 px above the centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private static String status(RecyclerView list, int row) {
        // Scrolling and idling first makes sure the row is bound. findViewHolderForAdapterPosition
        // gives null for a row that is not laid out.
        list.scrollToPosition(row);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.item_order_list_item_view_order_status)).getText().toString();
    }

    private static Order order(OrderCenterActivity activity, int row) {
        return activity.adapter.allOrders.get(row);
    }

    @Test
    public void listsTheOrdersOfAStatusTabAndLoadsMore() {
        logIn();
        OrderCenterActivity activity = openCenter(OrderCenterActivity.TgType.Online);

        // Tab 1 lists the orders waiting for payment; the seed user has one online order there.
        RecyclerView toPay = list(page(activity, 1));
        assertEquals(1, toPay.getAdapter().getItemCount());
        assertEquals("等待支付", status(toPay, 0));
        // The row's "等待支付" text matches status 0 of that order on the server.
        assertEquals(0, server().order(activity.adapter.preparedPayOrders.get(0).getOrderId()).getIntValue("status"));

        View all = page(activity, 0);
        assertEquals(5, list(all).getAdapter().getItemCount());
        // Scrolls to the fifth and last loaded row, so the upward drag happens at the end of the
        // list.
        list(all).scrollToPosition(4);
        idle();
        drag(all.findViewById(R.id.srl_order_center), -600);

        // The seed user's 14 online orders, newest first: the second page is rows 5 to 9.
        assertEquals(10, list(all).getAdapter().getItemCount());
        // Row 5 is the first order of the second page.
        assertEquals("2024040100006", order(activity, 5).getOrderId());
        assertEquals("已关闭", status(list(all), 5));
        // Server status 4 is what the row shows as "已关闭".
        assertEquals(4, server().order("2024040100006").getIntValue("status"));
    }

    /**
     * Pulling an offline tab down loads its first page again in place of what it showed.
     */
    @Test
    public void offlinePullToRefreshReplacesTheRows() {
        logIn();
        OrderCenterActivity activity = openCenter(OrderCenterActivity.TgType.Offline);
        View all = page(activity, 0);
        assertEquals(5, list(all).getAdapter().getItemCount());

        drag(all.findViewById(R.id.srl_order_center), 600);

        // The count stays at five and row 0 is still the newest offline order, which shows the
        // rows were replaced rather than appended.
        assertEquals(5, list(all).getAdapter().getItemCount());
        assertEquals("2024040100021", order(activity, 0).getOrderId());
    }
}
