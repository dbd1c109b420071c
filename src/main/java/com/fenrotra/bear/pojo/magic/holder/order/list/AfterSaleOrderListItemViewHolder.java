/*
 * Shows one after-sale order as a list row. Its id and pay time go into two text views. Each of
 * its products is wrapped and handed to a nested recycler view, so a product holder draws each
 * product. The view fields are filled from the layout ids below by the matching binding class, and
 * that binding must happen before bindData runs.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.list.AfterSaleOrderListItemData;
import com.fenrotra.bear.pojo.magic.data.order.list.AfterSaleOrderListProductItemData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleOrderListItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_after_sale_order_list_item_view_del_order)
    Button delOrder;

    @BindView(R.id.item_after_sale_order_list_item_view_apply_return)
    Button applyReturn;

    @BindView(R.id.item_after_sale_order_list_item_view_recycler_view)
    MagicRecyclerView recyclerView;

    @BindView(R.id.item_after_sale_order_list_item_view_order_id)
    TextView tvOrderId;

    @BindView(R.id.item_after_sale_order_list_item_view_order_date)
    TextView tvOrderDate;

    public AfterSaleOrderListItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // The check needs an exact class match, so subclasses of the order data are skipped along
        // with other row types. Data must not be null.
        if (data.getClass() == AfterSaleOrderListItemData.class) {
            AfterSaleOrderListItemData afterSaleOrderListItemData = (AfterSaleOrderListItemData) data;
            bindWidget(tvOrderId, afterSaleOrderListItemData.getSid());
            bindWidget(tvOrderDate, afterSaleOrderListItemData.getPayTime());
            // Each ProductData becomes one product row, in the same order. An empty order list
            // gives an empty productItems list.
            List<ProductData> orderItemList = afterSaleOrderListItemData.getOrderItemList();
            List productItems = new ArrayList();
            for (ProductData productData : orderItemList) {
                productItems.add(new AfterSaleOrderListProductItemData(productData));
            }
            // A new list is built on every bind and passed to setData. Refresh is then called so
            // the nested view redraws with only this order's products.
            recyclerView.setData(productItems);
            recyclerView.refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_after_sale_order_list_item_view;
    }
}
