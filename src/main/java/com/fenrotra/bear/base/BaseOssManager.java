package com.fenrotra.bear.base;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrotra.bear.application.BearApplication;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads files to the app's object storage, which the server chosen on the environment screen
 * holds, and gives back the url that serves each.
 */
public class BaseOssManager {

    public final static String BUCKET = "bear";

    private final static String ACCESS_KEY_ID = "bear-app";
    private final static String ACCESS_KEY_SECRET = "bear-app";

    /**
     * Hears how an upload ended, on a worker thread.
     */
    public static abstract class ProgressCallback {

        public abstract void onSuccess(PutObjectRequest request, PutObjectResult result, String url);

        public void onFailure(PutObjectRequest request, Throwable e) {
        }
    }

    /**
     * Uploads the file under objectKey on a worker thread. The storage is the bucket's own host,
     * where the object's path is BUCKET/objectKey: GET on it serves the object. The OSS SDK (2.9.5)
     * sends the PUT for it as /BUCKET/objectKey, or as //BUCKET/objectKey to an IP address, which it
     * reaches with the Host header set here.
     */
    public static void beginUpload(String objectKey, String localFilePath, final ProgressCallback callback) {
        String endpoint = BaseHttpBuilder.getHost();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(Uri.parse(endpoint).getEncodedAuthority());
        OSSClient client = new OSSClient(BearApplication.getInstance(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
        String path = BUCKET + "/" + objectKey;
        PutObjectRequest request = new PutObjectRequest(BUCKET, path, localFilePath);
        String url = endpoint + Uri.encode(path, "/");
        Observable.fromCallable(() -> client.putObject(request))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> callback.onSuccess(request, result, url),
                        e -> callback.onFailure(request, e));
    }
}
