/*
 * Shows the screen for adding an emergency contact, routed at /user/contact_add. On create it only
 * sets the title text, on the title bar held by the field annotated with its view id.
 */
package com.fenrotra.bear.page.user.center.contact;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

@BaseActivity.ActivityLayoutId(R.layout.activity_add_contact)
@Route(path = "/user/contact_add")
public class AddContactActivity extends BaseActivity {

    /**
     * 标题栏
     */
    @TitleBarManager(R.id.activity_user_contact_add_title_bar)
    NormalTitleBarManager titleBarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * 设置控件
     */
    private void initView() {
        titleBarManager.setTitle("新增联系人");
    }

}
