/*
 * Search screen: pressing Enter in the text field records the keyword in history and opens the
 * search detail page with it. The history list and a fixed set of hot words are rebuilt in
 * onResume, so history changes show again on return. Both recycler views send item events to post.
 * There, deleting a history entry or tapping a hot word updates HistoryBusiness and rebuilds both
 * lists; the clear button wipes history the same way.
 */
package com.fenrotra.bear.page.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.AutoLineFeedLayoutManager;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.business.HistoryBusiness;
import com.fenrotra.bear.pojo.magic.data.search.SearchHistoryData;
import com.fenrotra.bear.pojo.magic.data.search.SearchHotWordsData;
import com.fenrotra.bear.pojo.magic.holder.search.SearchHistoryViewHolder;
import com.fenrotra.bear.pojo.magic.holder.search.SearchHotWordsViewHolder;

import java.util.ArrayList;
import java.util.List;

@BaseActivity.ActivityLayoutId(R.layout.activity_search)
@Route(path = "/search/main")
public class SearchActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent {


    @BindView(R.id.activity_search_search)
    EditText search;

    @BindView(R.id.activity_search_history_recycler_view)
    MagicRecyclerView historyRecyclerView;
    @BindView(R.id.activity_search_hot_words_recycler_view)
    MagicRecyclerView hotWordsRecyclerView;

    List historyList;
    List hotWordsList;
    /**
     * Created in initView, so it is set before onResume calls initData.
     */
    HistoryBusiness historyBusiness;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail page shows the keyword just added.
        initData();
    }

    private void initView() {
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search and returns true to mark it handled;
                // every other key and the key-up return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
        historyBusiness = new HistoryBusiness(this);
        historyRecyclerView.setIHandleMagicEvent(this);
        hotWordsRecyclerView.setIHandleMagicEvent(this);
    }

    private void initData() {
        // A new layout manager instance is created on every initData call.
        hotWordsRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager());
        generateHistoryList();
        generateHotWordsList();
    }

    private void search() {
        // The field text is read twice, stored in history and then sent as the intent_search_key
        // extra; empty text is not checked here.
        historyBusiness.addSearchKeyword(search.getText().toString());
        ARouter.getInstance().build("/search/detail")
                .withString("intent_search_key", search.getText().toString())
                .navigation();
    }

    @OnClick(R.id.activity_search_history_clear)
    public void clearSearchList() {
        historyBusiness.clearHistory();
        initData();
    }

    @OnClick(R.id.activity_search_cancel)
    public void clickCancel() {
        finish();
    }

    private void generateHistoryList() {
        if (historyList == null) historyList = new ArrayList<>();
        historyList.clear();
        // A null result from getHistoryKeyword leaves the history list empty instead of failing.
        List<SearchHistoryData> searchHistoryDataList = historyBusiness.getHistoryKeyword();
        if (searchHistoryDataList != null) historyList.addAll(searchHistoryDataList);
        historyRecyclerView.setData(historyList);
    }


    /**
     * Hot words are fixed: the same nine entries are rebuilt on every call, in this order.
     */
    private void generateHotWordsList() {
        if (hotWordsList == null) hotWordsList = new ArrayList<>();
        hotWordsList.clear();
        hotWordsList.add(new SearchHotWordsData("牛焱火锅"));
        hotWordsList.add(new SearchHotWordsData("鳕鱼"));
        hotWordsList.add(new SearchHotWordsData("汉堡王"));
        hotWordsList.add(new SearchHotWordsData("鱼小漾"));
        hotWordsList.add(new SearchHotWordsData("牛腱"));
        hotWordsList.add(new SearchHotWordsData("麦片"));
        hotWordsList.add(new SearchHotWordsData("简爱酸奶0添加"));
        hotWordsList.add(new SearchHotWordsData("冬瓜茶"));
        hotWordsList.add(new SearchHotWordsData("N多寿司"));
        hotWordsRecyclerView.setData(hotWordsList);
    }

    @Override
    public void post(IMagicEvent event) {
        // Matches on the exact event class, so subclasses of these events fall through and are
        // ignored.
        if (event.getClass() == SearchHistoryViewHolder.DeleteKeywordEvent.class) {
            SearchHistoryViewHolder.DeleteKeywordEvent itemDeleteEvent = (SearchHistoryViewHolder.DeleteKeywordEvent) event;
            // The event's data is removed from history, then initData redraws both lists.
            historyBusiness.clearSearchKeyword(itemDeleteEvent.getData());
            initData();
        } else if (event.getClass() == SearchHotWordsViewHolder.AddKeywordEvent.class) {
            SearchHotWordsViewHolder.AddKeywordEvent addKeywordEvent = (SearchHotWordsViewHolder.AddKeywordEvent) event;
            historyBusiness.addSearchKeyword(addKeywordEvent.getKeyword());
            initData();
        }
    }
}
