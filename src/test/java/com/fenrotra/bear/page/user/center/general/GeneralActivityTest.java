/*
 * Checks the general settings screen's clear cache action against Fresco's own image pipeline. The
 * test puts one key in both the bitmap memory cache and the main disk cache, opens the screen and
 * taps clear cache. It then expects the toast and neither cache holding the key.
 */
package com.fenrotra.bear.page.user.center.general;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GeneralActivityTest extends BearTestCase {

    /**
     * An image in Fresco's memory cache and on its disk cache: the tap clears both.
     */
    @Test
    public void clearCacheEmptiesFrescosCaches() throws IOException {
        ImagePipelineFactory fresco = ImagePipelineFactory.getInstance();
        CacheKey key = new SimpleCacheKey("image");
        // A 1x1 bitmap with a no-op releaser is enough to give the memory cache an entry; its
        // pixels are never read.
        fresco.getBitmapCountingMemoryCache().cache(key, CloseableReference.<CloseableImage>of(new CloseableStaticBitmap(
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), bitmap -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));
        fresco.getMainFileCache().insert(key, out -> out.write(1));
        // The disk entry is a single byte, and hasKey is asserted before the screen opens, so the
        // false read at the end shows the tap removed it rather than it never being written.
        assertTrue(fresco.getMainFileCache().hasKey(key));
        GeneralActivity activity = open("/user/general");

        click(activity.findViewById(R.id.activity_general_clear_cache));

        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(fresco.getBitmapCountingMemoryCache().contains(key));
        assertFalse(fresco.getMainFileCache().hasKey(key));
    }
}
