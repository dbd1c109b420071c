/*
 * Menu of test screens on the "/test/main" route. Each of the four button click handlers asks
 * ARouter to open a different route: a web view given a fixed page URL, the Fresco test, an Rx
 * test and the environment config screen.
 */
package com.fenrotra.bear.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

@BaseActivity.ActivityLayoutId(R.layout.activity_main_test)
@Route(path = "/test/main")
public class MainTestActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_main_test_title_bar)
    protected NormalColoredTitleBarManager titleBarManager;

    @BindView(R.id.test1)
    Button test1;
    @BindView(R.id.test2)
    Button test2;
    @BindView(R.id.test3)
    Button test3;
    @BindView(R.id.test4)
    Button test4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarManager.setTitle("This is Test Title");
    }

    /**
     * The page address travels as the "url" string extra, so the target screen must read that same
     * key.
     */
    @OnClick(R.id.test1)
    public void toWebViewTestPage() {
        ARouter.getInstance()
                .build("/x5/webview")
                .withString("url", "http://www.baidu.com/")
                .navigation();
    }

    @OnClick(R.id.test2)
    public void toFrescoTestPage() {
        ARouter.getInstance()
                .build("/test/Fresco")
                .navigation();
    }

    @OnClick(R.id.test3)
    public void toRx() {
        ARouter.getInstance()
                .build("/test/RxAndroid")
                .navigation();
    }

    @OnClick(R.id.test4)
    public void toEnv() {
        ARouter.getInstance()
                .build("/test/EvnConfig")
                .navigation();
    }
}
