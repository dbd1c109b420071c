/*
 * Binds NewProductActivity's search field and recycler view to their layout views and clears them
 * on unbind; there are no click listeners.
 */
package com.fenrotra.bear.page.mall.newproduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class NewProductActivity_ViewBinding implements Unbinder {
  private NewProductActivity target;

  @UiThread
  public NewProductActivity_ViewBinding(NewProductActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductActivity_ViewBinding(NewProductActivity target, View source) {
    this.target = target;

    // Fails if either id is missing from source or the view has the wrong type.
    target.search = Utils.findRequiredViewAsType(source, R.id.activity_new_product_search, "field 'search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_new_product_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recyclerView = null;
  }
}
