package com.fenrotra.bear.business;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrotra.bear.base.BaseOssManager;
import com.fenrotra.bear.utils.ToastUtils;

import java.io.File;

/**
 * Picks an image from the gallery for a screen and uploads it. The screen passes its
 * onActivityResult on to dealResult and hears the image's url through UploadCallback, which may
 * run off the main thread.
 */
public class UploadImageBusiness {

    public static final int IMAGE_REQUEST_CODE = 206; //选择相册

    private final Activity activity;

    private UploadCallback callback;

    public interface UploadCallback {
        void success(String url);
    }

    public UploadImageBusiness(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * Uploads the picked image; results of other requests are left alone.
     */
    public void dealResult(int requestCode, Intent data) {
        if (requestCode != IMAGE_REQUEST_CODE || data == null || data.getData() == null) return;
        String path = getRealPathFromURI(data.getData());
        if (path == null) return;
        File file = new File(path);
        BaseOssManager.beginUpload("image_" + System.currentTimeMillis() + "_" + file.getName(), file.getPath(),
                new BaseOssManager.ProgressCallback() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                        if (callback != null) {
                            callback.success(url);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, Throwable e) {
                        activity.runOnUiThread(() -> ToastUtils.showToast("图片上传失败"));
                    }
                });
    }

    /**
     * A file uri is its own path; a gallery uri is looked up in the media store.
     */
    private String getRealPathFromURI(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        }
    }
}
