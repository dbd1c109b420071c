/*
 * Connects an order row holder to its inflated views. The constructor looks up each of the five
 * ids in the source view and stores the typed result in the holder's package-visible fields, and
 * unbind clears them again. Each binding serves one holder, and unbind may run only once.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class AfterSaleOrderListItemViewHolder_ViewBinding implements Unbinder {
    private AfterSaleOrderListItemViewHolder target;

    @UiThread
    public AfterSaleOrderListItemViewHolder_ViewBinding(AfterSaleOrderListItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or holds a different view type, and
        // its message names the quoted field. A layout change therefore fails here at bind time
        // instead of later in bindData.
        target.delOrder = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_del_order, "field 'delOrder'", Button.class);
        target.applyReturn = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_apply_return, "field 'applyReturn'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_order_date, "field 'tvOrderDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleOrderListItemViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding also drops its own reference to the holder.
        this.target = null;

        target.delOrder = null;
        target.applyReturn = null;
        target.recyclerView = null;
        target.tvOrderId = null;
        target.tvOrderDate = null;
    }
}
