/*
 * Shop category screen: on create it fills the recycler view with five default ShopClassData
 * items. The back view finishes the activity, and the search view opens the "/search/detail" route
 * through ARouter. It has no network or user state.
 */
package com.fenrotra.bear.page.shop;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.pojo.magic.data.shop.ShopClassData;

import java.util.ArrayList;
import java.util.List;

@BaseActivity.ActivityLayoutId(R.layout.activity_shop_class) @Route(path = "/shop/class")
public class ShopClassActivity extends BaseActivity {

    @BindView(R.id.activity_shop_class_recycler_view) MagicRecyclerView recyclerView;

    /**
     * Raw list bound to the recycler view; it is created lazily by generateList.
     */
    List list;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override protected boolean isForceStatusBarColor() {
        return true;
    }

    /**
     * Appends to the list rather than replacing it. onCreate calls it once, which gives five
     * items; a second call would give ten.
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }

        list.add(new ShopClassData());
        list.add(new ShopClassData());
        list.add(new ShopClassData());
        list.add(new ShopClassData());
        list.add(new ShopClassData());

        recyclerView.setData(list);
    }

    private void initData() {
        generateList();
    }

    /**
     * Bound to the back view's click listener by ShopClassActivity_ViewBinding.
     */
    @OnClick(R.id.activity_shop_class_back) public void close() {
        finish();
    }

    /**
     * Bound to the search view's click listener by ShopClassActivity_ViewBinding.
     */
    @OnClick(R.id.activity_shop_class_view_search) public void search() {
        ARouter.getInstance().build("/search/detail").navigation();
    }
}
