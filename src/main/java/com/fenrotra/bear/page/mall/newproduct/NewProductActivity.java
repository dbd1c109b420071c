/*
 * Shows a "new products" screen. It forces the status bar colour, sets the title, and fills the
 * recycler view with ten ProductData entries that all use the same fixed image URL. No data is
 * fetched; the search field is only bound to its view.
 */
package com.fenrotra.bear.page.mall.newproduct;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品
 */

@Route(path = "/mall/new_product_list")
@BaseActivity.ActivityLayoutId(R.layout.activity_new_product)
public class NewProductActivity extends BaseActivity {

    @BindView(R.id.activity_new_product_search)
    EditText search;

    @BindView(R.id.activity_new_product_recycler_view)
    MagicRecyclerView recyclerView;

    @TitleBarManager(R.id.activity_new_product_title_bar)
    NormalColoredTitleBarManager titleBarManager;

    List list;

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        titleBarManager.setTitle("新品");

        // list is still null at this point; generateList then creates the list and binds it.
        recyclerView.setData(list);

        generateList();
    }

    private void generateList() {
        // The list is created and bound only once, so later calls add to the same list the view
        // already holds.
        if(list == null){
            list = new ArrayList();
            recyclerView.setData(list);
        }

        // Each call appends ten entries and never clears the list, so a second call would leave
        // twenty.
        for(int i = 0; i < 10; i++){
            ProductData productData = new ProductData();
            productData.setImgUrl("http://img3.dwstatic.com/wow/1408/270812445213/1406857617269.jpg");
            list.add(productData);
        }

        // refresh runs after the additions so the recycler view redraws with the new entries.
        recyclerView.refresh();
    }
}
