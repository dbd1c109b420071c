/*
 * Opens a shipped order's detail and taps its logistics link. It then checks the carrier, tracking
 * number, item count and the two tracking records, newest first.
 */
package com.fenrotra.bear.page.order.logistics;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LogisticsActivityTest extends BearTestCase {

    /**
     * Returns the text of the TextView with the given id inside view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTrackOfAShippedOrder() {
        logIn();
        ARouter.getInstance().build("/order/main").withString("intent_order_id", "2024040100003").navigation();
        click(start(nextStarted()).findViewById(R.id.item_order_detail_look_logistics));
        LogisticsActivity activity = start(nextStarted());

        assertEquals("顺丰速运", activity.tvCompany.getText().toString());
        assertEquals("SF2024040100003", activity.tvNumber.getText().toString());
        assertEquals("共 1 件", activity.tvGoodsNum.getText().toString());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        View newest = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("快件已到达转运中心", text(newest, R.id.tv_item_logistics_info_record));
        assertEquals("2024-04-18 10:00:00", text(newest, R.id.tv_item_logistics_info_time));
        // Looking at the logistics leaves the order's status at 2.
        assertEquals(2, server().order("2024040100003").getIntValue("status"));
    }
}
