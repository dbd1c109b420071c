/*
 * Connects ImageLoaderActivity's image field to the SimpleDraweeView found under a root view, and
 * clears it again on unbind.
 */
package com.fenrotra.bear.page.imageloader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ImageLoaderActivity_ViewBinding implements Unbinder {
  private ImageLoaderActivity target;

  @UiThread
  public ImageLoaderActivity_ViewBinding(ImageLoaderActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageLoaderActivity_ViewBinding(ImageLoaderActivity target, View source) {
    this.target = target;

    // Looks the view up by id and casts it; the quoted field name is what a missing-view error
    // message reports.
    target.image = Utils.findRequiredViewAsType(source, R.id.activity_image_loader_image, "field 'image'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLoaderActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
