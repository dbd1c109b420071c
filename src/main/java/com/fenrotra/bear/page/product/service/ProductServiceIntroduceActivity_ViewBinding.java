/*
 * Wires the close button of ProductServiceIntroduceActivity: the constructor finds the view by id
 * under the source view and makes a click call close(). unbind removes the listener and drops the
 * references.
 */
package com.fenrotra.bear.page.product.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ProductServiceIntroduceActivity_ViewBinding implements Unbinder {
  private ProductServiceIntroduceActivity target;

  private View view2131230997;

  @UiThread
  public ProductServiceIntroduceActivity_ViewBinding(ProductServiceIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductServiceIntroduceActivity_ViewBinding(final ProductServiceIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.activity_product_params_close, "method 'close'");
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductServiceIntroduceActivity target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    view2131230997.setOnClickListener(null);
    view2131230997 = null;
  }
}
