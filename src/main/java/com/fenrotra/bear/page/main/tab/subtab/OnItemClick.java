package com.fenrotra.bear.page.main.tab.subtab;

import android.view.View;

/**
 * 列表条目点击回调
 */
public interface OnItemClick {

    /**
     * @param position the row's position in the list the adapter was given
     */
    void itemClick(View view, int position);
}
