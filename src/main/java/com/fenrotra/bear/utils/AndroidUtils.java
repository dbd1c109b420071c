package com.fenrotra.bear.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keyboard, clipboard and date helpers.
 */
public class AndroidUtils {

    /**
     * The forms in which the server sends dates, longest first.
     */
    private static final String[] SERVER_DATE_FORMS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public static void closeVirtualKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * A server date (one of SERVER_DATE_FORMS, or milliseconds since 1970) in the given pattern,
     * e.g. "2019-05-07 12:30:00" with "yyyy-MM-dd" gives "2019-05-07". Null stays null; text in
     * no known form is given back as it is.
     */
    public static String formatDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        Date parsed = null;
        if (date.matches("\\d{10,}")) {
            parsed = new Date(Long.parseLong(date));
        } else {
            for (String form : SERVER_DATE_FORMS) {
                try {
                    parsed = new SimpleDateFormat(form, Locale.US).parse(date);
                    break;
                } catch (ParseException e) {
                    // try the next form
                }
            }
        }
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.US).format(parsed);
    }
}
