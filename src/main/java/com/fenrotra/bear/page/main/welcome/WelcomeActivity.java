package com.fenrotra.bear.page.main.welcome;

import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.utils.RouteTable;

/**
 * 欢迎页: MainActivity opens it over itself when the app starts; it closes itself after a moment,
 * uncovering the main screen.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_welcome)
@Route(path = RouteTable.MAIN_WELCOME)
public class WelcomeActivity extends BaseActivity {

    /**
     * 显示时长 (ms)
     */
    public static final long SHOW_TIME = 2000;

    private final Handler handler = new Handler();

    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.postDelayed(close, SHOW_TIME);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(close);
        super.onDestroy();
    }
}
