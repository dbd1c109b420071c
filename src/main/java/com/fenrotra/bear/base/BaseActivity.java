/*
 * Common setup for every screen. onCreate reads the layout id from the subclass's ActivityLayoutId
 * annotation and sets it, then binds the views and the title bar into the subclass's fields, so
 * those fields can be used as soon as super.onCreate returns. Each screen also gets its own
 * Retrofit, built from the host setting saved at that moment, and the account that was active when
 * it was created. A ScanBusiness receives every activity result.
 */
package com.fenrotra.bear.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.business.ScanBusiness;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.component.titlebar.TitleBarFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit2.Retrofit;

/**
 * Base of every screen: sets the layout named by ActivityLayoutId, binds its views and title bar,
 * colours the status bar, and holds the server, the logged-in user and the preferences.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Kept at runtime so that getAnnotation can read it in onCreate; a screen without it gets no
     * layout set.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ActivityLayoutId {
        int value();
    }

    protected final String TAG = getClass().getSimpleName();

    protected Retrofit retrofit;

    protected User user;

    protected PreferencesManager preferencesManager;

    protected ScanBusiness scanBusiness;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutId layoutId = getClass().getAnnotation(ActivityLayoutId.class);
        if (layoutId != null) {
            // This must come before both bind calls, because they look up the views in this
            // layout.
            setContentView(layoutId.value());
        }
        ButterKnife.bind(this);
        TitleBarFactory.bind(this);
        if (isForceStatusBarColor()) {
            initStatusBar();
        }
        preferencesManager = new PreferencesManager(this);
        retrofit = BaseHttpBuilder.build();
        // Read only once, here; a screen that logs someone in can call initUser to pick up the new
        // account.
        user = BearApplication.getLoginAccount();
        scanBusiness = new ScanBusiness();
    }

    /**
     * A transparent colour lays the content out under the status bar.
     */
    private void initStatusBar() {
        int color = getStatusBarColor();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
        // A colour with alpha 0, such as 0x00FFFFFF, also lets the content draw under the status
        // bar.
        if (Color.alpha(color) == 0) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Subclasses return true to have initStatusBar apply getStatusBarColor.
     */
    protected boolean isForceStatusBarColor() {
        return false;
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.main_color);
    }

    protected void initUser() {
        user = BearApplication.getLoginAccount();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public User getLoginUser() {
        return user;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to ScanBusiness, which acts only on results it can parse as a
        // scan.
        scanBusiness.onActivityResult(this, requestCode, resultCode, data);
    }
}
