/*
 * Sends a web link or a bitmap to one of four share targets (QQ, WEIXIN, WEIXIN_CIRCLE, SINA)
 * through the Umeng social ShareAction builder, and reports the outcome through the one-method
 * Callback. Each public method picks the target, wraps its input as the media (a UMWeb made from a
 * URL string, a UMWeb the caller built, or a UMImage made from a Bitmap), attaches a listener and
 * calls share(). Most overloads first run checkAuth, which asks for the storage permissions and
 * stops the share when write access is not yet granted. Those stops, like the null-media checks,
 * return without ever calling the Callback. Apart from the permission constants read by checkAuth,
 * the class keeps no state, so calls do not depend on each other.
 */
package com.fenrotra.bear.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    /**
     * Request code passed to requestPermissions; the user's answer reaches the activity's
     * onRequestPermissionsResult with this value, which is how the activity can tell this request
     * from its own.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, but checkAuth decides whether to go on by
     * testing only WRITE_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Receives true only when the platform reports a result; errors and cancellations both give
     * false, so a caller cannot tell them apart. It is not called at all when a share method
     * returns early.
     */
    public interface Callback {
        void callback(boolean ok);
    }

    /**
     * Returns true when write-storage permission is already held. Otherwise it starts the system
     * permission request and returns false at once, without waiting for the user's answer. The
     * calling share method therefore gives up, and the share must be started again after the user
     * grants the permission.
     */
    private static boolean checkAuth(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        // Permission is already held, so the caller may go on to build and send the share.
        return true;
    }

    /**
     * Builds the UMWeb from the raw URL and shares to QQ straight away; unlike the other QQ
     * overloads, it runs neither the permission check nor a null check on its input.
     */
    public static void qqShare(Activity activity, String share_url, final Callback callback) {
        // ShareAction is a builder: platform, media and listener are set first because share(),
        // called last, sends whatever the builder holds at that moment.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(new UMWeb(share_url))
                .setCallback(new UMShareListener() {
                    // The start event is ignored, so the Callback learns only the final outcome.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The Callback is optional; every listener method skips a null one.
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    // The throwable is dropped here, so the cause of the failure is not passed on
                    // to the caller.
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Shares a UMWeb the caller has already prepared, instead of one made from a bare URL string.
     */
    public static void qqShare(Activity activity, UMWeb umWeb, final Callback callback) {
        // The permission check comes before the null check, so a null umWeb can still bring up the
        // permission prompt.
        if (!checkAuth(activity))
            return;
        // A null umWeb ends the call quietly; the Callback is not told.
        if (umWeb == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Wraps the bitmap in a UMImage tied to the activity; the bitmap is passed at its own size,
     * with no scaling.
     */
    public static void qqShare(Activity activity, Bitmap share_bitmap, final Callback callback) {
        if (!checkAuth(activity))
            return;
        // A null bitmap returns before a UMImage is built, again without a Callback.
        if(share_bitmap == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(new UMImage(activity, share_bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Of the four String overloads, this is the only one that checks permission and rejects a null
     * URL before building the UMWeb.
     */
    public static void wxShare(Activity activity, String share_url, final Callback callback) {
        if (!checkAuth(activity))
            return;
        // Returning here means a null URL never reaches new UMWeb or the share.
        if(share_url == null)
            return;
        // WEIXIN and WEIXIN_CIRCLE are separate targets, so the same content goes to a different
        // place depending on which of the two method families is called.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(new UMWeb(share_url))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Same steps as qqShare(Activity, UMWeb, Callback): permission first, then the null check,
     * then the share, with WEIXIN as the target.
     */
    public static void wxShare(Activity activity, UMWeb umWeb, final Callback callback) {
        if (!checkAuth(activity))
            return;
        if (umWeb == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Same as the QQ bitmap overload but sent to WEIXIN; the bitmap goes out unscaled inside a
     * UMImage.
     */
    public static void wxShare(Activity activity, Bitmap share_bitmap, final Callback callback) {
        if (!checkAuth(activity))
            return;
        if (share_bitmap == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(new UMImage(activity, share_bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Like qqShare(String), this goes straight to the share with no permission check and no null
     * check on the URL.
     */
    public static void wxCircleShare(Activity activity, String share_url, final Callback callback) {
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(new UMWeb(share_url))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * The permission prompt can appear even when umWeb is null, because checkAuth runs first.
     */
    public static void wxCircleShare(Activity activity, UMWeb umWeb, final Callback callback) {
        if (!checkAuth(activity))
            return;
        if (umWeb == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * A missing permission or a null bitmap returns without sharing and without calling the
     * Callback.
     */
    public static void wxCircleShare(Activity activity, Bitmap share_bitmap, final Callback callback) {
        if (!checkAuth(activity))
            return;
        if (share_bitmap == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(new UMImage(activity, share_bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Shares the URL to SINA with no permission or null check, matching the QQ and WEIXIN_CIRCLE
     * String overloads.
     */
    public static void sinaShare(Activity activity, String share_url, final Callback callback) {
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.SINA)
                .withMedia(new UMWeb(share_url))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Guards and listener are the same as in the other UMWeb overloads; only the platform differs.
     */
    public static void sinaShare(Activity activity, UMWeb umWeb, final Callback callback) {
        if (!checkAuth(activity))
            return;
        if (umWeb == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.SINA)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();

    }

    /**
     * Sends the bitmap to SINA as a UMImage after the same permission and null checks as the other
     * Bitmap overloads.
     */
    public static void sinaShare(Activity activity, Bitmap share_bitmap, final Callback callback) {
        if (!checkAuth(activity))
            return;
        if (share_bitmap == null)
            return;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.SINA)
                .withMedia(new UMImage(activity, share_bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if(callback != null){
                            callback.callback(false);
                        }
                    }
                })
                .share();
    }

    /**
     * Scales to exactly width by height with filtering on (the last argument of
     * createScaledBitmap); the aspect ratio is not kept, and the input bitmap is left as it is.
     */
    private static Bitmap compressBitmap(Bitmap bitmap, int width, int height) {
        Bitmap compress = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return compress;
    }

    /**
     * Fixed 720x1280 portrait target. A 1080x1920 input shrinks by two thirds on both axes and
     * keeps its shape, while a 1000x1000 input comes out stretched to 720x1280.
     */
    private static Bitmap compressBitmap(Bitmap bitmap) {
        return compressBitmap(bitmap, 720, 1280);
    }
}
