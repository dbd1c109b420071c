/*
 * Drives the suggestion screen through a whole submission: it picks a feedback type from the popup
 * list, fills the text and contact fields, adds one image by answering the picker the screen
 * starts, and submits. It then checks the toast, that the screen is finishing, and the first
 * feedback row the test server stored, including the image url the screen uploaded.
 */
package com.fenrotra.bear.page.user.suggustion;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SuggestionActivityTest extends BearTestCase {

    /**
     * A type from the server's list, the text, a contact and one picked image: the feedback is
     * stored with the uploaded image's url.
     */
    @Test
    public void submitSuggestion() throws Exception {
        logIn();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SuggestionActivity activity = open("/suggestion/main");
        click(activity.findViewById(R.id.activity_suggestion_select_type_tv));
        RecyclerView types = activity.popupWindow.getContentView().findViewById(R.id.popupwindow_selector_view_recycler_view);
        // Lets pending work run so the type list from the server is bound before a row is looked
        // up by position.
        idle();
        // Position 1 is the second type; its label is checked next and its id, "2", in the stored
        // row.
        click(types.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("问题反馈", ((TextView) activity.findViewById(R.id.activity_suggestion_select_type_tv)).getText().toString());

        ((EditText) activity.findViewById(R.id.item_simple_text_area_content)).setText("希望增加夜间模式");
        ((EditText) activity.findViewById(R.id.item_simple_edit_text_content)).setText("bear@example.com");
        ((RecyclerView) activity.findViewById(R.id.activity_suggestion_recycler_view)).scrollToPosition(6);
        // After the scroll to position 6, the list lays out the row holding the image list, so it
        // can be found by id.
        idle();
        RecyclerView images = activity.findViewById(R.id.item_update_image_view_recycler_view);
        click(images.findViewHolderForAdapterPosition(0).itemView);
        File image = File.createTempFile("suggestion", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Answers the activity the click started with RESULT_OK and a file Uri to a three-byte
        // temporary jpg, as a picker would.
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        assertEquals(2, images.getAdapter().getItemCount());

        click(activity.findViewById(R.id.activity_suggestion_submit));

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JSONObject feedback = server().rows("feedback").get(0);
        assertEquals("2", feedback.getString("feedbackTypeId"));
        assertEquals("希望增加夜间模式", feedback.getString("context"));
        assertEquals("bear@example.com", feedback.getString("contact"));
        assertEquals("consumer", feedback.getString("deviceType"));
        // The stored images hold exactly the one url the screen got back for its upload.
        assertEquals(Collections.singletonList(activity.updateImageData.getUrls().get(0)), feedback.getJSONArray("images"));
        // The upload went to the test server, under its bear/suggestion_1 path.
        assertTrue(activity.updateImageData.getUrls().get(0).startsWith(server().url() + "bear/suggestion_1"));
    }
}
