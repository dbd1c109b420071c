/*
 * Key names for SharedPreferences entries: the chosen city, the user info list and the search
 * history.
 */
package com.fenrotra.bear.utils;

public class SharePreferenceTable {

    public final static String CITY = "city";

    public final static String USER_INFO_LIST = "user_info_list";

    public final static String SEARCH_HISTORY = "search_history";
}
