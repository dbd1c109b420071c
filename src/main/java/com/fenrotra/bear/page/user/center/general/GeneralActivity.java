/*
 * Shows a titled settings screen whose one click handler empties Fresco's image caches and
 * confirms with a toast. The layout comes from the ActivityLayoutId annotation and the title bar
 * from the TitleBarManager field. initView runs only after super.onCreate, so the base setup is
 * done before the title bar is used.
 */
package com.fenrotra.bear.page.user.center.general;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

@BaseActivity.ActivityLayoutId(R.layout.activity_general)
@Route(path = "/user/general")
public class GeneralActivity extends BaseActivity {

  @TitleBarManager(R.id.activity_general_title_bar)
  NormalTitleBarManager titleBarManager;

  @Override protected void
  onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    titleBarManager.setTitle("通用");
  }

  /**
   * Reached through GeneralActivity_ViewBinding, which routes debounced clicks on the clear-cache
   * view here; the toast shows as soon as clearCaches returns.
   */
  @OnClick(R.id.activity_general_clear_cache)
  public void clearCache() {
    // Fresco's image pipeline: memory and disk caches
    Fresco.getImagePipeline().clearCaches();
    ToastUtils.showToast("缓存已清除");
  }
}
