/*
 * Assigns FrescoTestActivity's two image view fields from the activity's view tree, checking that
 * each is a SimpleDraweeView, and nulls them on unbind. A missing id throws with the field name in
 * the message.
 */
package com.fenrotra.bear.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class FrescoTestActivity_ViewBinding implements Unbinder {
  private FrescoTestActivity target;

  @UiThread
  public FrescoTestActivity_ViewBinding(FrescoTestActivity target) {
    // This form searches the window's decor view, so the content view has to be in place before it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrescoTestActivity_ViewBinding(FrescoTestActivity target, View source) {
    this.target = target;

    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.drawee_test_view1, "field 'imageView1'", SimpleDraweeView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.drawee_test_view2, "field 'imageView2'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrescoTestActivity target = this.target;
    // Unbind is allowed only once per instance, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
  }
}
