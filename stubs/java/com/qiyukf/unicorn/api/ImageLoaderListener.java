/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry here
 * serves: the chat with customer service, which is not available in this build.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * The outcome of one UnicornImageLoader.loadImage.
 */
public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable t);
}
