/*
 * Robolectric tests for the profile edit screen. Each test logs in, opens the screen by its route,
 * changes fields and taps the title bar's right button to save. It then checks the toast, the
 * first users row on the server, the cached login account and whether the activity finished. The
 * avatar test drives the picker and crop results by hand, writes the cropped file itself and
 * answers the storage permission request before idling. Only after that does it type a nickname
 * and save again.
 */
package com.fenrotra.bear.page.user.center;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditUserInfoActivityTest extends BearTestCase {

    /**
     * Called after each save instead of being kept in a local, so every assertion reads the users
     * table as it stands at that moment.
     */
    private static JSONObject seedUser() {
        return server().rows("users").get(0);
    }

    /**
     * The save control is the right-hand view inside this screen's title bar; the lookup goes
     * through the title bar because the same id is used in other screens' title bars.
     */
    private static void save(EditUserInfoActivity activity) {
        click(activity.findViewById(R.id.activity_edit_user_info_title_bar).findViewById(R.id.layout_titlebar_normal_right));
    }

    @Test
    public void editNickname() {
        logIn();
        EditUserInfoActivity activity = open("/user/info_edit");
        EditText nickname = activity.findViewById(R.id.item_edit_user_info_view_nickname);
        assertEquals("小熊", nickname.getText().toString());

        nickname.setText("熊大");
        List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
        // The broadcast count taken before saving is the index where this save's intent lands, so
        // the check below reads that intent and not one sent while the screen opened.
        int sent = broadcasts.size();
        save(activity);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("update_user_info_receiver", broadcasts.get(sent).getAction());
        assertEquals("熊大", seedUser().getString("nickName"));
        assertEquals("熊大", BearApplication.getLoginAccount().getNickName());
        assertTrue(activity.isFinishing());
    }

    /**
     * A new avatar is saved at once and the screen stays open on the saved user: a nickname typed
     * after it is saved too, with the avatar.
     */
    @Test
    public void avatarThenNickname() throws Exception {
        logIn();
        EditUserInfoActivity activity = open("/user/info_edit");
        click(activity.findViewById(R.id.item_user_edit_avatar_view_avatar));
        // The avatar tap starts the picker first; its result starts the crop, whose output extra
        // names the file the test fills with three bytes so the upload has content.
        Intent pick = nextStarted();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = nextStarted();
        File cropped = new File(new URI(crop.getParcelableExtra("output").toString()));
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // The storage permission is asked for, and granted.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered with the screen's own request code, and idle() runs after it so
        // the assertions below see the stored avatar.
        activity.onRequestPermissionsResult(EditUserInfoActivity.WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        // The expected headPic is the server url, then bear/, then the cropped file's name.
        String headPic = server().url() + "bear/" + cropped.getName();
        assertEquals(headPic, seedUser().getString("headPic"));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.item_edit_user_info_view_nickname)).setText("熊二");
        save(activity);

        assertEquals("熊二", seedUser().getString("nickName"));
        // Checked again after the nickname save to show that the second save keeps the avatar
        // stored by the first.
        assertEquals(headPic, seedUser().getString("headPic"));
        assertTrue(activity.isFinishing());
    }
}
