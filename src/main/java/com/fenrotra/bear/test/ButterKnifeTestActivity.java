/*
 * Test screen reached through the "/test/ButterKnife" route, whose layout comes from the
 * ActivityLayoutId annotation. onCreate puts a single ButterKnifeTestFragment into the ly_content
 * container.
 */
package com.fenrotra.bear.test;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;

@BaseActivity.ActivityLayoutId(R.layout.activity_butter_knife_test)
@Route(path = "/test/ButterKnife")
public class ButterKnifeTestActivity extends BaseActivity {

    @BindView(R.id.ly_content)
    FrameLayout frameLayout;
    ButterKnifeTestFragment fragment;
    private FragmentManager fManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fManager = getFragmentManager();
        // After the activity is recreated, for example on rotation, the framework restores the
        // earlier fragment into the container. Looking it up first keeps a second copy from being
        // added on top of it.
        fragment = (ButterKnifeTestFragment) fManager.findFragmentById(R.id.ly_content);
        if (fragment == null) {
            fragment = new ButterKnifeTestFragment();
            FragmentTransaction fragmentTransaction = fManager.beginTransaction();
            fragmentTransaction.add(R.id.ly_content, fragment);
            fragmentTransaction.commit();
        }
    }
}
