/*
 * Connects ProductParamsActivity to its layout: the constructor finds the recycler view and the
 * close button under the source view, stores the recycler view in the activity's field and makes a
 * click on the button call close(). unbind undoes both steps.
 */
package com.fenrotra.bear.page.product.params;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ProductParamsActivity_ViewBinding implements Unbinder {
  private ProductParamsActivity target;

  private View view2131230997;

  @UiThread
  public ProductParamsActivity_ViewBinding(ProductParamsActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductParamsActivity_ViewBinding(final ProductParamsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_product_params_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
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
    ProductParamsActivity target = this.target;
    // unbind works once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
  }
}
