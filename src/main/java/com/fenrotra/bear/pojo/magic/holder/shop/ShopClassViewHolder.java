/*
 * Shows a shop-category section: a title view and a nested MagicRecyclerView laid out as a grid.
 * On each bind with a ShopClassData, the grid gets a fresh layout manager and a fresh list of
 * ShopClassItemData children. Each child cell is shown by ShopClassItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.shop.ShopClassData;
import com.fenrotra.bear.pojo.magic.data.shop.ShopClassItemData;

import java.util.ArrayList;
import java.util.List;

public class ShopClassViewHolder extends BearBaseHolder {

    @BindView(R.id.item_shop_class_view_recycler_view)
    MagicRecyclerView recyclerView;

    @BindView(R.id.item_shop_class_view_title)
    TextView tvTitle;

    ShopClassData shopClassData;

    public ShopClassViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        if (iBaseData.getClass() == ShopClassData.class){
            // This is an exact class match; any other item leaves the grid as it was.
            shopClassData = (ShopClassData) iBaseData;

            // A new 4-column GridLayoutManager replaces the previous one on every bind. Six
            // children therefore fill one row of four and a second row of two.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));

            // The child list is built from six new ShopClassItemData objects. shopClassData's
            // contents are not read, so every section gets the same six children.
            List<IBaseData> dataList = new ArrayList<>();
            dataList.add(new ShopClassItemData());
            dataList.add(new ShopClassItemData());
            dataList.add(new ShopClassItemData());
            dataList.add(new ShopClassItemData());
            dataList.add(new ShopClassItemData());
            dataList.add(new ShopClassItemData());

            recyclerView.setData(dataList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_class_view;
    }
}
