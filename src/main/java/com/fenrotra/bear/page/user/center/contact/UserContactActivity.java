/*
 * Lists emergency contacts and offers a way to add one. On create it first sets the title and a
 * right-side button that routes to the add-contact screen. It then fills the recycler view with a
 * fixed set of rows.
 */
package com.fenrotra.bear.page.user.center.contact;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.pojo.magic.data.contact.UserContactData;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import java.util.ArrayList;
import java.util.List;

@BaseActivity.ActivityLayoutId(R.layout.activity_user_contact)
@Route(path = "/user/contact")
public class UserContactActivity extends BaseActivity {
    @TitleBarManager(R.id.activity_user_contact_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_user_contact_recycler_view)
    MagicRecyclerView recyclerView;

    List list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        generateList();
    }

    /**
     * Rebuilds the rows in the reused list, clearing it first so a second call does not double
     * them. It then gives the rows to the recycler view and refreshes it.
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        list.clear();
        // Adds exactly eight default-constructed UserContactData rows; no contact data is loaded
        // here.
        for (int i = 0; i < 8; i++) {
            list.add(new UserContactData());
        }
        recyclerView.setData(list);
        recyclerView.refresh();
    }

    /**
     * 设置控件
     */
    private void initView() {
        titleBarManager.setTitle("应急联系人");
        titleBarManager.setRightText("新增");
        titleBarManager.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to /user/contact_add, the path AddContactActivity is registered under;
                // this screen is not finished, so it stays underneath.
                ARouter.getInstance().build("/user/contact_add").navigation();
            }
        });
    }
}
