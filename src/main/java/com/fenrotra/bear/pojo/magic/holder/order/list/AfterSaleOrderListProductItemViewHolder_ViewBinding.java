/*
 * Connects a product row holder to its views. The constructor resolves five ids in the source view
 * and assigns the typed views to the holder's fields, and unbind sets them back to null. One
 * binding belongs to one holder and can be unbound only once.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class AfterSaleOrderListProductItemViewHolder_ViewBinding implements Unbinder {
    private AfterSaleOrderListProductItemViewHolder target;

    @UiThread
    public AfterSaleOrderListProductItemViewHolder_ViewBinding(AfterSaleOrderListProductItemViewHolder target, View source) {
        this.target = target;

        // The image view must be a SimpleDraweeView, because FrescoUtils.loadUrl receives it. A
        // missing id or a different view type throws here, with the quoted field name in the
        // message.
        target.img = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_img, "field 'img'", SimpleDraweeView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_price, "field 'price'", TextView.class);
        target.sum = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_sum, "field 'sum'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.item_after_sale_order_list_item_view_desc, "field 'desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleOrderListProductItemViewHolder target = this.target;
        // Unbinding twice throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so after unbind this binding no longer holds the holder.
        this.target = null;

        target.img = null;
        target.price = null;
        target.sum = null;
        target.title = null;
        target.desc = null;
    }
}
