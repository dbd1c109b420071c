/*
 * Opens a web page through ARouter at WEBVIEW: it installs a chrome client that copies each
 * received page title into the title bar, then loads the url taken from the launching intent.
 */
package com.fenrotra.bear.page.webview;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.utils.RouteTable;
import com.fenrotra.bear.view.X5WebView;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页: shows the page at the "url" extra, titled with the page's own title.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_web_view)
@Route(path = RouteTable.WEBVIEW)
public class WebViewActivity extends BaseActivity {

    /**
     * Extra key that callers put the url under when building the route.
     */
    public static final String INTENT_URL = "url";

    @TitleBarManager(R.id.activity_web_view_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_web_view_web)
    X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before loadUrl so the title of the first page is not missed.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBarManager.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view before the base class's teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
