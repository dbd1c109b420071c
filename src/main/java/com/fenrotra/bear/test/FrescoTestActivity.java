/*
 * Test screen on the "/test/Fresco" route. It sets a title and loads one fixed remote image into
 * the first of two drawee views through a Fresco controller. The second view is bound but is given
 * no image here.
 */
package com.fenrotra.bear.test;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

@BaseActivity.ActivityLayoutId(R.layout.activity_fresco_test)
@Route(path = "/test/Fresco")
public class FrescoTestActivity extends BaseActivity {

    @BindView(R.id.drawee_test_view1)
    SimpleDraweeView imageView1;

    @BindView(R.id.drawee_test_view2)
    SimpleDraweeView imageView2;
    @TitleBarManager(R.id.activity_fresco_test_title_bar)
    protected NormalTitleBarManager titleBarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarManager.setTitle("图片加载测试");
        // The builder hands over the view's current controller through setOldController, so Fresco
        // can reuse it rather than allocate a new one. setAutoPlayAnimations makes an animated
        // image start playing without a separate start call.
        AbstractDraweeController controller;
        Uri uri = Uri.parse("https://www.baidu.com/img/superlogo_c4d7df0a003d3db9b65e9ef0fe6da1ec.png?where=super");
        controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView1.getController())
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
        imageView1.setController(controller);
        imageView1.setImageURI(uri);
    }
}
