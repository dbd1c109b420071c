/*
 * Keeps the search history as one JSON array of SearchHistoryData under
 * SharePreferenceTable.SEARCH_HISTORY. Each change reads the whole list, edits it and writes the
 * whole list back. The newest keyword therefore sits at index 0, and later reads see it.
 */
package com.fenrotra.bear.business;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenrotra.bear.base.PreferencesManager;
import com.fenrotra.bear.pojo.magic.data.search.SearchHistoryData;
import com.fenrotra.bear.utils.SharePreferenceTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The search keywords used on this device, newest first and each once, kept in the app's
 * preferences.
 */
public class HistoryBusiness {

    private final PreferencesManager preferences;

    public HistoryBusiness(Context context) {
        preferences = new PreferencesManager(context);
    }

    /**
     * Puts the keyword first; a blank keyword is not kept.
     */
    public void addSearchKeyword(String keyword) {
        // Null, empty and whitespace-only keywords such as "  " are ignored; a kept keyword is
        // stored untrimmed.
        if (keyword == null || keyword.trim().isEmpty()) return;
        List<SearchHistoryData> history = getHistoryKeyword();
        remove(history, keyword);
        SearchHistoryData data = new SearchHistoryData();
        data.setKeyword(keyword);
        history.add(0, data);
        save(history);
    }

    public void clearHistory() {
        // Writes "[]" instead of removing the key, so later reads parse an empty list.
        save(new ArrayList<>());
    }

    public List<SearchHistoryData> getHistoryKeyword() {
        String json = preferences.getString(SharePreferenceTable.SEARCH_HISTORY);
        List<SearchHistoryData> history = json == null ? null : JSON.parseArray(json, SearchHistoryData.class);
        // Never null: when nothing has been saved yet, this returns a new empty list.
        return history == null ? new ArrayList<>() : history;
    }

    public void clearSearchKeyword(SearchHistoryData data) {
        // A null entry, or an entry with a null keyword, leaves the stored history unchanged.
        if (data == null || data.getKeyword() == null) return;
        List<SearchHistoryData> history = getHistoryKeyword();
        remove(history, data.getKeyword());
        save(history);
    }

    private void remove(List<SearchHistoryData> history, String keyword) {
        Iterator<SearchHistoryData> iterator = history.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(keyword)) {
                iterator.remove();
            }
        }
    }

    private void save(List<SearchHistoryData> history) {
        preferences.save(SharePreferenceTable.SEARCH_HISTORY, JSON.toJSONString(history));
    }
}
