/*
 * Checks the logged-in user's ad list after one new ad is posted directly to the test server. A
 * private Retrofit interface sends the request through the app's own HTTP builder. The test
 * requires the server to answer success before it opens the ad screen. The list must then hold two
 * rows: the new ad's text first, and in row 1 the text of the second row in the server's ads
 * table.
 */
package com.fenrotra.bear.page.user.ad;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.pojo.dto.request.ad.AnnounceAdRequest;
import com.fenrotra.bear.pojo.javabean.User;

import java.io.IOException;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyAdAnnounceActivityTest extends BearTestCase {

    /**
     * Declares the one POST the test needs, with the request sent as the body, so an ad can be
     * created without going through the ad screens.
     */
    private interface Announce {
        @POST("api/advert/new")
        Call<JSONObject> announce(@Body AnnounceAdRequest request);
    }

    private static String content(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_ad_class_item_view_content)).getText().toString();
    }

    /**
     * The seed user's published ad and, newest first, one just posted and not yet paid.
     */
    @Test
    public void listsTheUsersAdsWithAnUnpaidOne() throws IOException {
        User user = logIn();
        AnnounceAdRequest request = new AnnounceAdRequest();
        // The ad is shared under the logged-in user's own id so that it appears in that user's
        // list.
        request.setShareId(String.valueOf(user.getUserId()));
        request.setAdvertTagId("2");
        request.setTitle("新店开张");
        request.setContext("全场八折");
        request.setNumber(5);
        request.setPay_price("1");
        // execute() runs the call at once on this thread, so the ad is stored before the screen
        // opens. A null body would throw here.
        assertTrue(BaseHttpBuilder.build().create(Announce.class).announce(request).execute().body()
                .getBooleanValue("success"));

        MyAdAnnounceActivity activity = open("/user/ad");

        RecyclerView rows = activity.findViewById(R.id.activity_my_ad_announce_recycler_view);
        // Two rows means the user's earlier ad and the new one.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("全场八折", content(rows, 0));
        // Row 1 is compared with the server's second ads row, not with a fixed text.
        assertEquals(server().rows("ads").get(1).getString("context"), content(rows, 1));
    }
}
