/*
 * Declares tag-and-message logging entry points at six levels. Each method body is empty, so a
 * call returns without producing any output.
 */
package com.fenrotra.bear.utils;

public class LogUtils {

    private static final String BASIC_TAG = "bear_tag";

    public static final void v(String tag, String msg) {
    }

    public static final void d(String tag, String msg) {
    }

    public static final void i(String tag, String msg) {
    }

    public static final void w(String tag, String msg) {
    }

    public static final void e(String tag, String msg) {
    }

    public static final void wtf(String tag, String msg) {
    }
}
