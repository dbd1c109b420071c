/*
 * Posts and refuses reviews on order 2024040100004 from its detail screen. Each test logs in,
 * opens that order by route and taps a comment button. It then starts the intent the tap produced
 * and checks three things: the toast, whether the comment screen finished, and the order's state
 * on the test server. The order's own button opens a PRODUCT comment, while a product row's button
 * opens a GOODS one.
 */
package com.fenrotra.bear.page.comment;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentActivityTest extends BearTestCase {

    /**
     * The detail of the received order that waits for its review.
     */
    private static Activity receivedOrder() {
        // ARouter records the started intent instead of showing the screen, and nextStarted()
        // takes it so start() can create the detail activity.
        ARouter.getInstance().build("/order/main").withString("intent_order_id", "2024040100004").navigation();
        return start(nextStarted());
    }

    /**
     * Fills the comment form's text area, looked up by id in the comment activity.
     */
    private static void write(CommentActivity activity, String text) {
        ((TextView) activity.findViewById(R.id.item_simple_text_area_content)).setText(text);
    }

    @Test
    public void postsAnOrderCommentWithStars() {
        logIn();
        click(receivedOrder().findViewById(R.id.activity_order_detail_button_1));
        CommentActivity activity = start(nextStarted());
        assertEquals(CommentActivity.CommentType.PRODUCT, activity.type);

        // Selects the fourth star; a product comment without a rating is refused, as the next test
        // shows.
        click(activity.findViewById(R.id.item_comment_star_view_star4));
        write(activity, "质量很好");
        click(activity.btnSubmit);

        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Reviewing the whole order moves its status from 2 to 3.
        assertEquals(3, server().order("2024040100004").getIntValue("status"));
    }

    @Test
    public void refusesAnOrderCommentWithoutStars() {
        logIn();
        click(receivedOrder().findViewById(R.id.activity_order_detail_button_1));
        CommentActivity activity = start(nextStarted());
        write(activity, "质量很好");

        click(activity.btnSubmit);

        // The submit is refused with a toast, the screen stays open and the order keeps status 2.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(2, server().order("2024040100004").getIntValue("status"));
    }

    /**
     * A product row's "去评价" reviews that item alone: the order stays open to review the other.
     */
    @Test
    public void postsACommentOnOneItemOfTheOrder() {
        logIn();
        click(receivedOrder().findViewById(R.id.item_order_detail_product_view_product_comment));
        CommentActivity activity = start(nextStarted());
        // The row button opens a GOODS comment, which needs no star here: text alone is accepted
        // below.
        assertEquals(CommentActivity.CommentType.GOODS, activity.type);

        write(activity, "颜色正");
        click(activity.btnSubmit);

        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = server().order("2024040100004");
        // Only the first item's comentstatus moves to 2. The second item stays at 1, so the order
        // keeps status 2 and can still be reviewed.
        assertEquals(2, order.getJSONArray("orderItemList").getJSONObject(0).getIntValue("comentstatus"));
        assertEquals(1, order.getJSONArray("orderItemList").getJSONObject(1).getIntValue("comentstatus"));
        assertEquals(2, order.getIntValue("status"));
    }
}
