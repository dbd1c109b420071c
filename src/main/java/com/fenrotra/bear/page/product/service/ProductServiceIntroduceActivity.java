/*
 * A static screen whose only action is a close button, found under the id
 * activity_product_params_close, which finishes the activity; the status bar is drawn transparent.
 */
package com.fenrotra.bear.page.product.service;

import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;

@BaseActivity.ActivityLayoutId(R.layout.activity_product_service_introduce)
@Route(path = "/product/service_introduce")
public class ProductServiceIntroduceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(android.R.color.transparent);
    }


    /**
     * Bound through the same view id that the params screen uses for its close button.
     */
    @OnClick(R.id.activity_product_params_close)
    public void close() {
        finish();
    }

}
