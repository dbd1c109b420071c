/*
 * Opens an ad's detail from the ad class list, then checks its header, taking a red packet and
 * posting a comment. openAd keeps the detail's ActivityController, so the test can pause and stop
 * it while the comment screen is in front and restart and resume it afterwards, as Android would
 * around another activity. The new comment must appear in the detail list after that resume. The
 * adPackets and adComments rows are read from their last entry and must be tied to advert 3; the
 * packet must also be tied to user 1.
 */
package com.fenrotra.bear.page.ad.detail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.ad.adclass.AdClassActivity;
import com.fenrotra.bear.page.comment.CommentActivity;
import com.fenrotra.bear.utils.RouteTable;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tall screen, so that every row is laid out.
 */
@Config(qualifiers = "h2000dp")
public class AdDetailActivityTest extends BearTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the ad from the ad class list, as a user does; the screen's controller, to take it
     * through the other screens it opens.
     */
    private static ActivityController<AdDetailActivity> openAd(String title) {
        AdClassActivity adClass = open(RouteTable.AD_CLASS);
        ViewPager pager = adClass.findViewById(R.id.activity_ad_class_view_pager);
        RecyclerView ads = pager.getChildAt(0).findViewById(R.id.view_pager_ad_class_view_recycler_view);
        for (int i = 0; i < ads.getChildCount(); i++) {
            // Matches by prefix, since a row's text may run on past the title.
            if (text(ads.getChildAt(i), R.id.item_ad_class_item_view_content).startsWith(title)) {
                click(ads.getChildAt(i));
                ActivityController<AdDetailActivity> detail =
                        Robolectric.buildActivity(AdDetailActivity.class, nextStarted()).setup();
                idle();
                return detail;
            }
        }
        throw new AssertionError("no ad " + title);
    }

    @Test
    public void showsTheAdOpensItsPacketAndPostsAComment() {
        logIn();
        ActivityController<AdDetailActivity> detail = openAd("杭州全城上门保洁");
        AdDetailActivity activity = detail.get();
        RecyclerView rows = activity.findViewById(R.id.activity_ad_detail_recycler_view);
        View header = rows.getChildAt(0);

        assertEquals("家政保洁特惠", text(header, R.id.item_ad_detail_basic_view_title));
        // The claimed count goes from 0/5 to 1/5 after the button.
        assertEquals("领取人数: 0/5", text(header, R.id.item_ad_detail_basic_view_surplus_sum));

        click(header.findViewById(R.id.item_ad_detail_basic_view_button));

        assertEquals("恭喜获得1.00元红包", ShadowToast.getTextOfLatestToast());
        // Row 0 is looked up again instead of reusing header, since the list may have been
        // rebound.
        assertEquals("领取人数: 1/5", text(rows.getChildAt(0), R.id.item_ad_detail_basic_view_surplus_sum));
        List<JSONObject> packets = server().rows("adPackets");
        JSONObject packet = packets.get(packets.size() - 1);
        assertEquals(3, packet.getIntValue("advertId"));
        assertEquals(1, packet.getIntValue("userId"));

        click(rows.getChildAt(1).findViewById(R.id.item_ad_comment_title_view_comment));
        // The detail goes to the background before the comment screen starts, matching Android's
        // lifecycle order.
        detail.pause().stop();
        CommentActivity comment = start(nextStarted());
        ((EditText) comment.findViewById(R.id.item_simple_text_area_content)).setText("干净利落");
        click(comment.findViewById(R.id.activity_comment_submit_view));
        // Bringing the detail back is what gives it the chance to reload its comments.
        detail.restart().resume();
        idle();

        assertTrue(comment.isFinishing());
        JSONObject stored = server().rows("adComments").get(server().rows("adComments").size() - 1);
        assertEquals(3, stored.getIntValue("advertId"));
        assertEquals("干净利落", stored.getString("context"));
        // Row 0 is the header and row 1 the comment title, so row 2 is the first comment and must
        // be the new one.
        assertEquals("干净利落", text(rows.getChildAt(2), R.id.item_ad_comment_view_content));
    }
}
