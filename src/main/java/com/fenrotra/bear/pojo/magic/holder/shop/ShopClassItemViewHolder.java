/*
 * Row holder for a single shop-category cell inside the category grid. bindData keeps the item
 * when its class matches exactly.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.shop.ShopClassItemData;

public class ShopClassItemViewHolder extends BearBaseHolder {

    ShopClassItemData data;

    @BindView(R.id.item_shop_class_item_view_content)
    TextView tvShopClassContent;

    public ShopClassItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        if (iBaseData.getClass() == ShopClassItemData.class){
            // Only the item is stored here; tvShopClassContent is not written by this method.
            data = (ShopClassItemData) iBaseData;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_class_item_view;
    }
}
