/*
 * Wires the choose-standard activity's views: the constructor looks up the recycler view and the
 * two buttons in the given root (the window's decor view by default) and sends the buttons' clicks
 * to addToCar() and buy() through debouncing listeners. unbind() undoes this once and throws if it
 * is called again.
 */
package com.fenrotra.bear.page.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ProductChooseStandardActivity_ViewBinding implements Unbinder {
  private ProductChooseStandardActivity target;

  /**
   * Kept so unbind() can remove the listener from the add-to-cart button.
   */
  private View view2131230985;

  /**
   * Kept so unbind() can remove the listener from the buy button.
   */
  private View view2131230987;

  @UiThread
  public ProductChooseStandardActivity_ViewBinding(ProductChooseStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductChooseStandardActivity_ViewBinding(final ProductChooseStandardActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_product_choose_standard_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_product_choose_standard_add_to_car, "method 'addToCar'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addToCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_product_choose_standard_buy, "method 'buy'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductChooseStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the exception above.
    this.target = null;

    target.recyclerView = null;

    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
