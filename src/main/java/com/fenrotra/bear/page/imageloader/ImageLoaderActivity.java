/*
 * Shows one image from a URL passed in the launching intent, and is reachable through the router
 * path. onCreate reads the URL extra first and then hands it, with the image view bound from the
 * layout, to FrescoUtils, so initIntent must run before initView.
 */
package com.fenrotra.bear.page.imageloader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.utils.FrescoUtils;

@Route(path = "/main/image_loader")
@BaseActivity.ActivityLayoutId(R.layout.activity_image_loader)
public class ImageLoaderActivity extends BaseActivity {

    public static final String INTENT_KEY_URL = "intent_key_url";

    @BindView(R.id.activity_image_loader_image)
    SimpleDraweeView image;

    String url;

    @Override
    protected int getStatusBarColor() {
        // In #AARRGGBB form this color has alpha zero, so the status bar is fully transparent.
        return Color.parseColor("#00000000");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    private void initIntent(){
        Intent intent = getIntent();
        // Without the extra, url stays null and that null is what initView passes to FrescoUtils.
        if(intent.hasExtra(INTENT_KEY_URL)){
            url = intent.getStringExtra(INTENT_KEY_URL);
        }
    }

    private void initView(){
        FrescoUtils.loadUrl(image, url);
    }
}
