/*
 * Shows search results for a keyword on three pages of a view pager, with a title indicator above
 * and a search box that re-runs the search. onCreate reads the keyword, search type and city from
 * the launching intent, then builds the indicator and a SearchDetailAdapter, which fetches and
 * holds the results for every page. With a search type, the indicator is hidden and the matching
 * page is opened; without one, all three pages stay reachable through the indicator. Typing in the
 * box or pressing Enter hands the current text to the adapter's search.
 */
package com.fenrotra.bear.page.search.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.order.invoice.InvoiceMagicIndicatorNavigatorAdapter;
import com.fenrotra.bear.utils.AndroidUtils;
import com.fenrotra.bear.view.NonSwipeableViewPager;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@BaseActivity.ActivityLayoutId(R.layout.activity_search_detail)
@Route(path = "/search/detail")
public class SearchDetailActivity extends BaseActivity {
    /**
     * Extra keys read by initIntent; the type extra must hold a SearchType, since it is cast on
     * read.
     */
    public static final String INTENT_SEARCH_KEY = "intent_search_key";
    public static final String INTENT_SEARCH_TYPE = "intent_search_type";
    public static final String INTENT_SEARCH_CITY = "intent_search_city";

    public enum SearchType {
        PRODUCT,
        SHOP
    }

    /**
     * Titles in page order: indexes 0, 1 and 2 match the adapter's shop, product and ad pages, so
     * SHOP opens page 0 and PRODUCT opens page 1. Their count also sets the adapter's page count.
     */
    final String[] indicatorTitle = {"商家", "商品", "广告"};
    @BindView(R.id.activity_search_detail_indicator)
    MagicIndicator indicator;
    @BindView(R.id.activity_search_detail_view_pager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.activity_search_detail_search)
    EditText etSearch;

    SearchDetailAdapter adapter;

    /**
     * Each stays null when the intent lacks its extra; a null searchType selects the mode where
     * the indicator stays visible.
     */
    String keyword;
    String cityName;
    SearchType searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run first, because initView reads keyword, searchType and cityName.
        initIntent();
        initView();
    }

    @OnClick(R.id.activity_search_detail_cancel)
    public void cancel() {
        finish();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_SEARCH_KEY)) {
            keyword = intent.getStringExtra(INTENT_SEARCH_KEY);
        }
        if (intent.hasExtra(INTENT_SEARCH_TYPE)) {
            searchType = (SearchType) intent.getSerializableExtra(INTENT_SEARCH_TYPE);
        }
        if (intent.hasExtra(INTENT_SEARCH_CITY)) {
            cityName = intent.getStringExtra(INTENT_SEARCH_CITY);
        }
    }

    private void initView() {
        initIndicator();
        if (searchType == null) {
            viewPager.setSlide(true);
            // Only the PRODUCT branch passes cityName, so the product request is narrowed by city
            // only when the caller asked for products.
            adapter = new SearchDetailAdapter(this, Arrays.asList(indicatorTitle), user, retrofit, keyword, null);
            viewPager.setAdapter(adapter);
        } else if (searchType == SearchType.PRODUCT) {
            indicator.setVisibility(View.GONE);
            adapter = new SearchDetailAdapter(this, Arrays.asList(indicatorTitle), user, retrofit, keyword, cityName);
            viewPager.setAdapter(adapter);
            // The indicator is hidden in this mode, so the page is chosen here, without animation,
            // rather than by a tab.
            viewPager.setCurrentItem(1, false);
        } else if (searchType == SearchType.SHOP) {
            indicator.setVisibility(View.GONE);
            adapter = new SearchDetailAdapter(this, Arrays.asList(indicatorTitle), user, retrofit, keyword, null);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0, false);
        }
        // The text is set before the TextWatcher is attached, so filling in the first keyword
        // starts no second search; the adapter already searched for it when it was built.
        etSearch.setText(keyword);
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter searches, so one press runs one search; returning
            // true consumes the key so the box does not also handle it.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                adapter.search(etSearch.getText().toString());
                AndroidUtils.closeVirtualKeyboard(SearchDetailActivity.this);
                return true;
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each keystroke starts three new requests; the adapter's
                // version counter drops replies to older text.
                adapter.search(etSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops being visible, whatever opened it.
        AndroidUtils.closeVirtualKeyboard(this);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        indicator.setBackgroundColor(Color.WHITE);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new InvoiceMagicIndicatorNavigatorAdapter(this,
                indicatorTitle, position -> viewPager.setCurrentItem(position)));
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
