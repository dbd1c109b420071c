/*
 * Screen at route "/ad/class" that shows a titled two-tab pager of ads. onCreate calls initView,
 * which sets the title, installs an AdClassAdapter as the pager's adapter and then builds the tab
 * strip. Tab taps move the pager through the navigator callback, and ViewPagerHelper.bind moves
 * the tabs when the pager is swiped.
 */
package com.fenrotra.bear.page.ad.adclass;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.order.invoice.InvoiceMagicIndicatorNavigatorAdapter;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@BaseActivity.ActivityLayoutId(R.layout.activity_ad_class)
@Route(path = "/ad/class")
public class AdClassActivity extends BaseActivity {
    AdClassAdapter adapter;
    /**
     * Index order matters: entry 0 labels the adapter's page 0 (hot tags) and entry 1 labels page
     * 1 (all tags).
     */
    final String[] indicatorTitle = {"热门", "全部",};
    @TitleBarManager(R.id.activity_ad_class_title_bar)
    NormalColoredTitleBarManager titleBarManager;
    @BindView(R.id.activity_ad_class_view_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_ad_class_indicator)
    MagicIndicator indicator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses titleBarManager, viewPager and indicator at once, so they must already be
        // filled when super.onCreate returns.
        initView();
    }

    private void initView() {
        titleBarManager.setTitle("广告红包");
        // Constructing the adapter starts its tag and ad requests before the pager has any pages.
        adapter = new AdClassAdapter(this);
        viewPager.setAdapter(adapter);
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        indicator.setBackgroundColor(Color.WHITE);
        // Adjust mode splits the indicator's width evenly between the two tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new InvoiceMagicIndicatorNavigatorAdapter(this, indicatorTitle,
                (index) -> viewPager.setCurrentItem(index)));
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }
}
