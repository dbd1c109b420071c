package com.fenrotra.bear.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences store: the environment setting, the saved accounts, the saved city and
 * the search history.
 */
public class PreferencesManager {

    private static final String NAME = "bear_preferences";

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
