package com.fenrotra.bear.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Fresco.initialize: the host has no native library folder, so SoLoader runs in
 * its test mode.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
