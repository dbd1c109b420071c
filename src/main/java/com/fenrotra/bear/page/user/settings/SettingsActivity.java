/*
 * Shows the settings screen, registered with ARouter under USER_SETTINGS and laid out through
 * BaseActivity's layout annotation. Butter Knife's @OnClick wires five rows to onViewClicked,
 * which picks a route from the clicked view's id, and wires a sixth button to logout. The ids in
 * the @OnClick list and the switch cases must be kept in step: an id that is listed but has no
 * case falls to default and does nothing.
 */
package com.fenrotra.bear.page.user.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.utils.RouteTable;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

/**
 * 设置: opens the general, account, login record, contact and account binding pages, and logs
 * out. Logging out answers RESULT_OK, so the main screen reloads the user.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_settings)
@Route(path = RouteTable.USER_SETTINGS)
public class SettingsActivity extends BaseActivity {

    /**
     * Bound to the title bar view through the TitleBarManager annotation and read in onCreate to
     * set the title.
     */
    @TitleBarManager(R.id.activity_settings_title_bar)
    NormalTitleBarManager titleBarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarManager.setTitle("设置");
    }

    @OnClick({R.id.activity_settings_general, R.id.activity_settings_account_list, R.id.activity_settings_login_record,
            R.id.activity_settings_contact, R.id.activity_settings_account_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_settings_general:
                ARouter.getInstance().build(RouteTable.USER_GENERAL).navigation();
                break;
            case R.id.activity_settings_account_list:
                ARouter.getInstance().build(RouteTable.USER_ACCOUNT_LIST).navigation();
                break;
            case R.id.activity_settings_login_record:
                ARouter.getInstance().build(RouteTable.USER_LOGIN_RECORD).navigation();
                break;
            case R.id.activity_settings_contact:
                ARouter.getInstance().build(RouteTable.USER_CONTACT).navigation();
                break;
            case R.id.activity_settings_account_bind:
                // a guest has no account to bind: the login page instead
                ARouter.getInstance().build(BearApplication.getLoginAccount() == null
                        ? RouteTable.USER_LOGIN : RouteTable.USER_ACCOUNT_BIND).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录: the accounts stay saved, none is active.
     */
    @OnClick(R.id.activity_settings_logout)
    public void logout() {
        // Clears the login before broadcasting, so a receiver that reloads the user on this action
        // already sees no active account.
        BearApplication.clearLogin();
        sendBroadcast(new Intent(MainActivity.UPDATE_USER_INFO_RECEIVER));
        // The result must be set before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
