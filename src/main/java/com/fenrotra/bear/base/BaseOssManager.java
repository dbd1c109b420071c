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
 * holds: PUT /bucket/objectKey stores a file there and GET on the same path serves it.
 */
public class BaseOssManager {

    public final static String BUCKET = "bear";

    private final static String ACCESS_KEY_ID = "bear-app";
    private final static String ACCESS_KEY_SECRET = "bear-app";

    /**
     * The storage's name for the OSS SDK. The SDK (2.9.5) puts the bucket into the path for no
     * endpoint: it takes a named host as the bucket's own domain, and drops the bucket for an IP.
     * So the storage is given this name, the object's path starts with the bucket, and the request
     * goes to the chosen server as HTTP proxy.
     */
    private final static String STORAGE_ENDPOINT = "http://storage.bear";

    /**
     * Hears how an upload ended, on a worker thread.
     */
    public static abstract class ProgressCallback {

        public abstract void onSuccess(PutObjectRequest request, PutObjectResult result, String url);

        public void onFailure(PutObjectRequest request, Throwable e) {
        }
    }

    /**
     * Uploads the file under objectKey on a worker thread; the url given to the callback serves it.
     */
    public static void beginUpload(String objectKey, String localFilePath, final ProgressCallback callback) {
        String host = BaseHttpBuilder.getHost();
        Uri server = Uri.parse(host);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setProxyHost(server.getHost());
        conf.setProxyPort(server.getPort() != -1 ? server.getPort() : 80);
        OSSClient client = new OSSClient(BearApplication.getInstance(), STORAGE_ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
        String path = BUCKET + "/" + objectKey;
        PutObjectRequest request = new PutObjectRequest(BUCKET, path, localFilePath);
        String url = host + Uri.encode(path, "/");
        Observable.fromCallable(() -> client.putObject(request))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> callback.onSuccess(request, result, url),
                        e -> callback.onFailure(request, e));
    }
}
