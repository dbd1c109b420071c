/*
 * Lets the user choose between two invoice kinds on swipeable pages and returns the filled-in
 * invoice data to the caller. The page index doubles as the invoice type: 0 for the electronic
 * page and 1 for the paper page, following the order of indicatorTitle. initView sets up the title
 * and tab indicator. initIntent then builds the pager adapter from any invoice info passed in.
 * submit reads the current page's data back out and finishes with RESULT_OK.
 */
package com.fenrotra.bear.page.order.invoice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@BaseActivity.ActivityLayoutId(R.layout.activity_invoice)
@Route(path = "/invoice/main")
public class InvoiceActivity extends BaseActivity{

    /**
     * Extra key used both for the invoice info passed in and for the result sent back.
     */
    public static final String INTENT_INVOICE_INFO = "intent_invoice_info";

    @TitleBarManager(R.id.activity_invoice_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_invoice_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.activity_invoice_view_pager)
    ViewPager viewPager;

    final String[] indicatorTitle = {
            "电子普通发票",
            "纸质普通发票"
    };

    InvoiceAdapter invoiceAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initIntent();
    }

    private void initIntent(){
        Intent intent = getIntent();
        OrderDetailInvoiceInfoData orderDetailInvoiceInfoData;
        if(intent.hasExtra(INTENT_INVOICE_INFO)){

            orderDetailInvoiceInfoData = (OrderDetailInvoiceInfoData)intent.getSerializableExtra(INTENT_INVOICE_INFO);

            invoiceAdapter = new InvoiceAdapter(InvoiceActivity.this,
                    Arrays.asList(indicatorTitle),
                    orderDetailInvoiceInfoData);
            viewPager.setAdapter(invoiceAdapter);
            // With existing invoice info, the pager opens on the page given by its saved
            // invoiceType.
            viewPager.setCurrentItem(orderDetailInvoiceInfoData.getInvoiceType());
        }else{

            // Without the extra, the adapter gets null and the pager starts on its first page.
            invoiceAdapter = new InvoiceAdapter(InvoiceActivity.this,
                    Arrays.asList(indicatorTitle),
                    null);
            viewPager.setAdapter(invoiceAdapter);
        }
    }

    @OnClick(R.id.activity_invoice_button)
    public void submit(){
        // Data comes from the adapter for the visible page. Its invoiceType is overwritten with
        // that page index, so the result matches the tab the user ended on.
        OrderDetailInvoiceInfoData data = invoiceAdapter.getOrderDetailInvoiceInfoData(
                viewPager.getCurrentItem());
        data.setInvoiceType(viewPager.getCurrentItem());

        Intent intent = new Intent();
        intent.putExtra(INTENT_INVOICE_INFO, data);
        // The caller receives the data under INTENT_INVOICE_INFO in its activity result.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView(){
        initTitleBar();
        initIndicator();
    }

    private void initIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        magicIndicator.setBackgroundColor(Color.WHITE);
        // Adjust mode spreads the two tabs across the indicator's width. Tapping a tab moves the
        // pager, and ViewPagerHelper makes the indicator follow swipes.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new InvoiceMagicIndicatorNavigatorAdapter(
                this,
                indicatorTitle,
                position -> viewPager.setCurrentItem(position)));

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initTitleBar(){
        titleBarManager.setTitle("开具发票");
    }

    /**
     * Carries no data; its type alone identifies it to an event handler.
     */
    public static class CloseKeyboardEvent implements IMagicEvent{

    }
}
