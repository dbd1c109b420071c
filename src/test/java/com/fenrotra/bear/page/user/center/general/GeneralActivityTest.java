package com.fenrotra.bear.page.user.center.general;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class GeneralActivityTest extends BearTestCase {

    @Test
    public void clearCacheSaysSo() {
        GeneralActivity activity = open("/user/general");

        click(activity.findViewById(R.id.activity_general_clear_cache));

        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }
}
