/*
 * Hosts the after-sale screen: a title bar, a four-page ViewPager fed by
 * AfterSaleMainPagerAdapter, and a tab indicator kept in step with that pager. The adapter is
 * built once in onCreate with the inherited user and Retrofit instance. Every onResume asks it to
 * reload all four order lists, so the first load happens on the first resume rather than at
 * creation.
 */
package com.fenrotra.bear.page.aftersale;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.order.invoice.InvoiceMagicIndicatorNavigatorAdapter;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@BaseActivity.ActivityLayoutId(R.layout.activity_after_sale_main)
@Route(path = "/after_sale/main")
public class AfterSaleMainActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_after_sale_title_bar)
    NormalColoredTitleBarManager titleBarManager;

    @BindView(R.id.activity_after_sale_view_pager)
    ViewPager viewPager;

    @BindView(R.id.activity_after_sale_indicator)
    MagicIndicator indicator;

    /**
     * Tab titles in page order; their count sets both the adapter's page count and the indicator's
     * tab count.
     */
    final String[] indicatorTitle = {"售后申请", "申请记录", "处理中", "处理完成"};

    AfterSaleMainPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onCreate the adapter is always set, so each return to the screen refetches every
        // tab.
        if (adapter != null){
            adapter.initData();
        }
    }

    private void initView() {
        titleBarManager.setTitle("售后中心");
        adapter = new AfterSaleMainPagerAdapter(this, Arrays.asList(indicatorTitle), user, getRetrofit());
        viewPager.setAdapter(adapter);
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        indicator.setBackgroundColor(0xffffffff);
        commonNavigator.setAdjustMode(true);
        // A tab tap jumps the pager to that index; adjust mode spreads the tabs across the
        // indicator width.
        commonNavigator.setAdapter(new InvoiceMagicIndicatorNavigatorAdapter(this, indicatorTitle, position -> viewPager.setCurrentItem(position)));
        indicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes, so both stay on the same index.
        ViewPagerHelper.bind(indicator, viewPager);
    }

}
