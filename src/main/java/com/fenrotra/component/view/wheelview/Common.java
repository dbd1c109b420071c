package com.fenrotra.component.view.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time text as TimeRange stores it: "yyyy-MM-dd HH:mm:ss".
 */
public class Common {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Null for null or text not in that form.
     */
    public static Date dateTimeFromStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Null for null.
     */
    public static String dateTimeToStr(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_TIME, Locale.US).format(date);
    }
}
