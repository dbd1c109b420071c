/*
 * Shows one hot search word per row. On a tap it first posts an AddKeywordEvent carrying the word,
 * then opens the search detail route with the same word. The word is read from the data field at
 * tap time, and bindData only replaces that field for an exact SearchHotWordsData item.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.search.SearchHotWordsData;

public class SearchHotWordsViewHolder extends BearBaseHolder {

    @BindView(R.id.item_hot_words_name)
    TextView name;

    SearchHotWordsData data;

    public SearchHotWordsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass()== SearchHotWordsData.class) {
            this.data = (SearchHotWordsData) data;
            bindWidget(name, this.data.getName());
            // The event is posted before navigation is started, and both steps use the same name
            // value.
            itemView.setOnClickListener(v -> {
                AddKeywordEvent event = new AddKeywordEvent();
                event.setKeyword(this.data.getName());
                postEvent(event);
                ARouter.getInstance().build("/search/detail")
                        .withString("intent_search_key",this.data.getName())
                        .navigation();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_words;
    }

    /**
     * This event carries only the keyword string, while the history row's delete event carries the
     * whole item.
     */
    public class AddKeywordEvent implements IMagicEvent{
        String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
