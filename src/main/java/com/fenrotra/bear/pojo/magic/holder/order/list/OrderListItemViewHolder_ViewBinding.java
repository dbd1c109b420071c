/*
 * Looks up each view the holder uses in the row, casts it to the field's type and assigns it, then
 * attaches a debounced click listener on the nested list that calls orderDetail. unbind undoes
 * this once: it nulls the holder's view fields and detaches that listener. A second call throws
 * IllegalStateException.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class OrderListItemViewHolder_ViewBinding implements Unbinder {
  private OrderListItemViewHolder target;

  private View recyclerViewClickView;

  @UiThread
  public OrderListItemViewHolder_ViewBinding(final OrderListItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.btComment = Utils.findRequiredViewAsType(source, R.id.item_order_list_item_view_comment, "field 'btComment'", TextView.class);
    target.btAgain = Utils.findRequiredViewAsType(source, R.id.item_order_list_item_view_again, "field 'btAgain'", TextView.class);
    target.buttonView = Utils.findRequiredView(source, R.id.item_order_list_item_view_button_view, "field 'buttonView'");
    // The nested list view is looked up once and serves as both the field and the click source. It
    // is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.item_order_list_item_view_recycler_view, "field 'recyclerView' and method 'orderDetail'");
    target.recyclerView = Utils.castView(view, R.id.item_order_list_item_view_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    recyclerViewClickView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap calls
    // orderDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderDetail();
      }
    });
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.item_order_list_item_view_order_date, "field 'tvOrderDate'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_order_list_item_view_number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_order_list_item_view_pay_price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_order_list_item_view_order_status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListItemViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btComment = null;
    target.btAgain = null;
    target.buttonView = null;
    target.recyclerView = null;
    target.tvOrderDate = null;
    target.number = null;
    target.price = null;
    target.status = null;

    recyclerViewClickView.setOnClickListener(null);
    recyclerViewClickView = null;
  }
}
