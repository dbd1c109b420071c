/*
 * Shows the empty-state placeholder for a list: one view whose background drawable is picked by
 * the exact class of the bound data, either the collection-empty or the history-empty marker. The
 * view field is filled in by CollectionEmptyViewHolder_ViewBinding.
 */
package com.fenrotra.bear.pojo.magic.holder.collections;

import android.view.View;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.collections.CollectionEmptyViewData;
import com.fenrotra.bear.pojo.magic.data.history.HistoryEmptyViewData;

public class CollectionEmptyViewHolder extends BearBaseHolder {

    @BindView(R.id.item_collection_empty_view)
    View view;

    public CollectionEmptyViewHolder(View v) {
        super(v);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {

        // The check compares exact classes, so a subclass matches neither branch. Any other data
        // type leaves whatever background the reused view had last.
        if (CollectionEmptyViewData.class == baseData.getClass()) {
            view.setBackgroundResource(R.drawable.icon_collection_empty_background);
        } else if (HistoryEmptyViewData.class == baseData.getClass()) {
            view.setBackgroundResource(R.drawable.icon_history_empty_background);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collection_empty_view;
    }
}
