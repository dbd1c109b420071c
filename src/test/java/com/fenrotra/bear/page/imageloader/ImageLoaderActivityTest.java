package com.fenrotra.bear.page.imageloader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ImageLoaderActivityTest extends BearTestCase {

    /**
     * A comment's picture tapped: the viewer requests the image of the url it was given.
     */
    @Test
    public void theViewerLoadsTheGivenImage() {
        String url = server().url() + "img/brand1.png";
        ARouter.getInstance().build("/main/image_loader").withString("intent_key_url", url).navigation();
        ImageLoaderActivity activity = start(nextStarted());

        String request = String.valueOf(activity.image.getController());
        assertTrue(request, request.contains("uri=" + url + ","));
    }
}
