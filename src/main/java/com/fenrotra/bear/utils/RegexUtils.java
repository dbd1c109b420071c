package com.fenrotra.bear.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits, "1" then 3 to 9.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether the text is exactly a mobile number; null is not.
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
