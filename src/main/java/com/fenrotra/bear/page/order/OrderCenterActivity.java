/*
 * Order center with tabbed pages. The intent selects online or offline mode, which picks six or
 * four tab titles for both the ViewPager adapter and the indicator strip. The indicator and pager
 * are bound together so that taps and swipes stay in step, and each onResume asks the adapter to
 * reload its data. An intent flag can also close the order creation screen through the
 * application.
 */
package com.fenrotra.bear.page.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.order.invoice.InvoiceMagicIndicatorNavigatorAdapter;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@BaseActivity.ActivityLayoutId(R.layout.activity_order_center)
@Route(path = "/order/center")
public class OrderCenterActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_order_center_title_bar)
    NormalColoredTitleBarManager titleBarManager;

    @BindView(R.id.activity_order_center_view_pager)
    ViewPager viewPager;

    @BindView(R.id.activity_order_center_indicator)
    MagicIndicator indicator;

    @BindView(R.id.activity_order_center_view)
    View layoutView;

    OrderCenterAdapter adapter;

    /**
     * Null when the intent carries no INTENT_TG_TYPE. In that case no adapter or indicator is
     * built.
     */
    TgType tgType;
    public static final String INTENT_TG_TYPE = "intent_tg_type";

    /**
     * The same array goes to both the adapter and the indicator, so tab positions and page
     * positions follow this order.
     */
    final String[] onlineIndicatorTitle = {"全部订单", "待付款", "待发货", "待收货", "待评价", "退款/售后"};
    /**
     * Offline mode has four tabs instead of online's six.
     */
    final String[] offlineIndicatorTitle = {"全部订单", "待付款", "待评价", "退款/售后"};


    public enum TgType {
        Online,
        Offline,
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null when tgType was not set, so there is nothing to reload.
        if (adapter != null) {
            adapter.initData();
        }

    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_TG_TYPE)) {
            tgType = (TgType) intent.getSerializableExtra(INTENT_TG_TYPE);
        }
        // Only a boolean extra that is true closes the screen registered as CreateOrderActivity. A
        // missing or false flag does nothing.
        if (intent.hasExtra("removeCreateOrder") &&
                intent.getBooleanExtra("removeCreateOrder", false)) {
            BearApplication.destoryActivity("CreateOrderActivity");
        }
    }

    private void initView() {
        titleBarManager.setTitle("订单中心");
        if (tgType == TgType.Online) {
            adapter = new OrderCenterAdapter(this, Arrays.asList(onlineIndicatorTitle), user, getRetrofit(), tgType);
        } else if (tgType == TgType.Offline) {
            adapter = new OrderCenterAdapter(this, Arrays.asList(offlineIndicatorTitle), user, getRetrofit(), tgType);
        }

        // With no tgType, this sets a null adapter and the pager shows no pages.
        viewPager.setAdapter(adapter);
        initIndicator();
    }

    private void initIndicator() {

        String[] indicatorTitle;
        if (tgType == TgType.Online) {
            indicatorTitle = onlineIndicatorTitle;
        } else if (tgType == TgType.Offline) {
            indicatorTitle = offlineIndicatorTitle;
        } else {
            return;
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);

        indicator.setBackgroundColor(Color.WHITE);
        // Online's six tabs scroll in skim-over mode. Offline's four use adjust mode, which
        // spreads them across the width.
        if (tgType == TgType.Online) {
            commonNavigator.setSkimOver(true);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setScrollPivotX(0.8f);

        // Tapping tab i moves the pager to page i. ViewPagerHelper.bind below carries pager swipes
        // back to the indicator.
        commonNavigator.setAdapter(new InvoiceMagicIndicatorNavigatorAdapter(
                this,
                indicatorTitle,
                i -> viewPager.setCurrentItem(i)));

        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
