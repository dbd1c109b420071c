/*
 * Drives the ad announce form: an empty title is refused with a toast and nothing stored, then a
 * filled form with a tag, price fields and one uploaded image adds one ad row on the server, left
 * unpublished. pickTag works through the popup the tag row opens, and pickImage answers the
 * gallery pick intent with a small temporary file. Each helper reads the activity field, so it
 * must be set by open before any helper runs. The city is saved before the screen opens, because
 * the stored ad's cityName is checked against it.
 */
package com.fenrotra.bear.page.ad.announce;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so that every row of the form is laid out.
 */
@Config(qualifiers = "h2000dp")
public class AdAnnounceActivityTest extends BearTestCase {

    /**
     * Null until the test opens the screen; type, pickTag and pickImage all read it.
     */
    private AdAnnounceActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Picks the tag in the popup the tag row opens.
     */
    private void pickTag(String name) {
        click(activity.findViewById(R.id.item_ad_announce_content_view_tag));
        // The click above must come first, so that the latest popup is the tag selector.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content is measured and laid out by hand at 1080 by 1920, so that its
        // recycler view has child rows to search.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        ViewGroup tags = content.findViewById(R.id.popupwindow_selector_view_recycler_view);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = tags.getChildAt(i).findViewById(R.id.selector_item_view_content);
            if (name.equals(tag.getText().toString())) {
                click(tags.getChildAt(i));
                return;
            }
        }
        // Fails the test with the missing tag's name rather than picking nothing.
        throw new AssertionError("no tag " + name);
    }

    /**
     * Picks an image from the gallery (a file here); the screen uploads it to the server.
     */
    private void pickImage() throws IOException {
        RecyclerView images = activity.findViewById(R.id.item_update_image_view_recycler_view);
        // The last row of the image list is the one tapped to add an image.
        click(images.getChildAt(images.getChildCount() - 1));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("announce", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The file holds only the first four bytes of a PNG signature: enough to be a file the
            // screen can upload, not a full image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Delivers the pick as if the gallery had answered with the file's Uri; idle then lets the
        // upload finish.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
    }

    @Test
    public void refusesAnEmptyTitleAndCreatesTheAdUnpaid() throws IOException {
        logIn();
        // The city the user picked on the home tab; the ad is published there.
        BearApplication.saveCity("杭州市");
        activity = open(RouteTable.AD_ANNOUNCE);
        // The count is taken first, so that the checks compare against it rather than a fixed
        // number.
        int ads = server().rows("ads").size();
        pickTag("购物");

        // Submitted with the title still empty.
        click(activity.findViewById(R.id.activity_ad_announce_submit_view));

        assertEquals("请填写广告标题", ShadowToast.getTextOfLatestToast());
        assertEquals(ads, server().rows("ads").size());

        type(R.id.item_ad_announce_title_view_content, "新店开张");
        type(R.id.item_ad_announce_content_view_content, "全场八折");
        type(R.id.item_ad_announce_price_view_number, "5");
        type(R.id.item_ad_announce_price_view_price, "1");
        pickImage();
        click(activity.findViewById(R.id.activity_ad_announce_submit_view));

        List<JSONObject> stored = server().rows("ads");
        JSONObject ad = stored.get(stored.size() - 1);
        assertEquals(ads + 1, stored.size());
        assertEquals("新店开张", ad.getString("title"));
        // The 购物 tag picked above is expected to be stored as tagId 2.
        assertEquals(2, ad.getIntValue("tagId"));
        assertEquals("杭州市", ad.getString("cityName"));
        assertEquals(1, ad.getJSONArray("images").size());
        assertFalse(ad.getBooleanValue("published"));
        // Alipay answers unpaid: the screen stays open and says nothing of success.
        assertFalse(activity.isFinishing());
        assertNotEquals("广告发布成功", ShadowToast.getTextOfLatestToast());
    }
}
