/*
 * Shows a horizontal strip of recommended products inside one row of the outer list, passing the
 * row's item list to a nested MagicRecyclerView.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductRecommendViewData;

public class ProductRecommendViewHolder extends BearBaseHolder {
    @BindView(R.id.item_product_recommend_view_recycler_view)
    MagicRecyclerView recyclerView;

    public ProductRecommendViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == ProductRecommendViewData.class) {
            // A new horizontal LinearLayoutManager is set on every bind, before any items are
            // handed to the nested list.
            initView();
            ProductRecommendViewData viewData = (ProductRecommendViewData) data;
            // Null items hide the strip so earlier items are not shown. refresh runs only after new
            // data is set.
            if (viewData.getItems() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setData(viewData.getItems());
                recyclerView.refresh();
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Relies on recyclerView having been bound before bindData runs.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_recommend_view;
    }
}
