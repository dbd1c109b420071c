/*
 * Wires the product detail activity's views. The constructor finds the recycler view, the
 * collection label and icon, and the title bar in the given root (the window's decor view by
 * default). It then attaches debouncing listeners that send taps on the collection, shopping-cart
 * and buy views to clickCollection(), clickShoppingCart() and clickBuy(). unbind() clears the
 * fields and listeners and throws if it is called a second time.
 */
package com.fenrotra.bear.page.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Held so unbind() can remove the listener from the collection view.
   */
  private View view2131230992;

  /**
   * Held so unbind() can remove the listener from the shopping-cart view.
   */
  private View view2131230995;

  /**
   * Held so unbind() can remove the listener from the buy view.
   */
  private View view2131230989;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_collection_text, "field 'tvCollection'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_collection_icon, "field 'ivCollection'", SimpleDraweeView.class);
    // The title bar is looked up as a plain View, so no type check is made.
    target.titleBar = Utils.findRequiredView(source, R.id.activity_product_detail_title_bar, "field 'titleBar'");
    view = Utils.findRequiredView(source, R.id.activity_product_detail_collection_view, "method 'clickCollection'");
    view2131230992 = view;
    // Debouncing keeps a quick double tap from running the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_product_detail_shopping_cart_view, "method 'clickShoppingCart'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShoppingCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_product_detail_buy_view, "method 'clickBuy'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of clearing views twice.
    this.target = null;

    target.recyclerView = null;
    target.tvCollection = null;
    target.ivCollection = null;
    target.titleBar = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
