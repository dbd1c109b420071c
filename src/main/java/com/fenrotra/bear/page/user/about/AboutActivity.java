/*
 * Shows the about screen. onCreate lets BaseActivity set up the layout named by the annotation,
 * then initView fills the title and two version labels from the app package's version name.
 * Tapping the regulation row uses ARouter to open the web view route, passing the page address as
 * the "url" string extra.
 */
package com.fenrotra.bear.page.user.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

/**
 * 关于省钱熊
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_about)
@Route(path = "/about/main")
public class AboutActivity extends BaseActivity {
    @TitleBarManager(R.id.activity_about_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_about_version_code)
    TextView tvVersionCode;
    @BindView(R.id.activity_about_version_code_now)
    TextView tvVersionCodeNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate because it uses the title bar manager and bound
        // views, which it relies on that call having set.
        initView();
    }

    @OnClick(R.id.activity_about_regulation)
    public void regulation() {
        ARouter.getInstance().build("/x5/webview").withString("url", "http://app.service-host.example/api/common/userRegulation").navigation();
    }

    /**
     * 返回当前程序版本名
     */
    public String getVersionName() {
        // Stays empty if the lookup throws, so both labels then show no version number.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            // Flag 0 asks only for the basic package info, which already includes versionName.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void initView() {
        titleBarManager.setTitle("关于省钱熊");
        tvVersionCode.setText(getVersionName());
        // Reads the version name again rather than reusing the first result. With an empty name
        // this label reads "当前版本：v".
        tvVersionCodeNow.setText("当前版本：v" + getVersionName());
    }
}
