/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry here
 * serves: the chat with customer service, which is not available in this build.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * The app's image loader, which the chat would use for the images it shows.
 */
public interface UnicornImageLoader {

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);

    Bitmap loadImageSync(String uri, int width, int height);
}
