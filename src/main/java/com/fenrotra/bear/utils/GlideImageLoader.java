/*
 * Adapts Glide bitmap loading to the UnicornImageLoader interface. loadImage requests the uri as a
 * bitmap at the given size and reports either the bitmap or the error to the listener, while
 * loadImageSync returns null.
 */
package com.fenrotra.bear.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context ctx) {
        // Holding the application context ties the requests to the app's lifetime rather than to
        // an activity.
        this.context = ctx.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        int w;
        int h;
        // The given sizes are used only when both are positive; width 0 with height 200 loads the
        // original size on both axes.
        if (width > 0 && height > 0) {
            w = width;
            h = height;
        } else {
            w = Target.SIZE_ORIGINAL;
            h = Target.SIZE_ORIGINAL;
        }
        Glide.with(context)
                .load(uri)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(w, h) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null listener is allowed; the bitmap or error is then dropped.
                        if (listener != null) {
                            listener.onLoadComplete(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
