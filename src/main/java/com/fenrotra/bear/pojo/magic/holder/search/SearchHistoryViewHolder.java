/*
 * Shows one past search keyword per row. Tapping the row opens the search detail route with that
 * keyword. Tapping the delete view calls delete, which wraps the bound SearchHistoryData in a
 * DeleteKeywordEvent and hands it to postEvent so that code outside the row can act on it. Both
 * actions read the data field set by the most recent bindData.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.search.SearchHistoryData;

public class SearchHistoryViewHolder extends BearBaseHolder {

    @BindView(R.id.item_search_history_view_name)
    TextView tvName;
    SearchHistoryData data;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Only an exact SearchHistoryData is bound, and other item classes leave the previous data
        // and listener in place.
        if (data.getClass()== SearchHistoryData.class){
            this.data = (SearchHistoryData) data;
            bindWidget(tvName,this.data.getKeyword());
            itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/search/detail")
                        .withString("intent_search_key",this.data.getKeyword())
                        .navigation();
            });
        }
    }

    /**
     * This is wired to the delete view by the binding class. The event carries the item object
     * rather than only its keyword.
     */
    @OnClick(R.id.item_search_history_view_delete)
    public void delete(){
        DeleteKeywordEvent event = new DeleteKeywordEvent();
        event.setData(data);
        postEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_history_view;
    }

    /**
     * The class is inner and not static, so each event holds a reference to the holder that
     * created it.
     */
    public class DeleteKeywordEvent implements IMagicEvent {

        SearchHistoryData data;

        public SearchHistoryData getData() {
            return data;
        }

        public void setData(SearchHistoryData data) {
            this.data = data;
        }
    }
}
