/*
 * Opens the trading-area mall screen by route with the same-city flag, checks its header and its
 * first page of shops, then drags up at the end of the list to load the second page.
 * pullUpAtTheEnd is package-private, so other tests in this package can call it.
 */
package com.fenrotra.bear.page.mall;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MallActivityTest extends BearTestCase {

    /**
     * The trading area ("商圈") of the home screen: the shop categories, then ten shops a page;
     * pulling up at the end loads the next page (the seed has twelve shops).
     */
    @Test
    public void theTradingAreaListsShopsAndLoadsMore() {
        logIn();
        ARouter.getInstance().build("/mall/main")
                .withSerializable("intent_type", MallActivity.Type.TYPE_TRADING_AREA)
                .withSerializable("intent_same_city", Boolean.TRUE).navigation();
        MallActivity activity = start(nextStarted());

        String shown = ShownText.of(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("商圈"));
        assertTrue(shown, shown.contains("美食") && shown.contains("购物") && shown.contains("全部"));
        assertTrue(shown, shown.contains("小熊服饰旗舰店"));
        // The first page shows 3 header rows and ten shops.
        assertEquals(3 + 10, activity.recyclerView.getAdapter().getItemCount());

        pullUpAtTheEnd(activity);

        // The second page brings the two remaining shops, so the count becomes 3 + 12 = 15.
        assertEquals(3 + 12, activity.recyclerView.getAdapter().getItemCount());
        shown = ShownText.of(activity.recyclerView);
        assertTrue(shown, shown.contains("慢时光咖啡"));
        // The first shop is missing only because the list is scrolled to its end: that row is no
        // longer attached, and ShownText sees attached visible views only.
        assertFalse(shown, shown.contains("小熊服饰旗舰店"));
    }

    static void pullUpAtTheEnd(MallActivity activity) {
        // Putting the list at its last row first makes the upward drag load more instead of
        // refreshing.
        activity.recyclerView.scrollToPosition(activity.recyclerView.getAdapter().getItemCount() - 1);
        idle();
        View layout = activity.smartRefreshLayout;
        long now = SystemClock.uptimeMillis();
        // The finger goes down at (100, 400) and moves up in 20-pixel steps, 380, 360 and so on
        // down to 0. That makes twenty moves and 400 pixels in all, each with the same event time.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 0; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 0, 0));
        idle();
        // Scrolling to the end again lays out the newly loaded rows, so the caller can read them.
        activity.recyclerView.scrollToPosition(activity.recyclerView.getAdapter().getItemCount() - 1);
        idle();
    }
}
