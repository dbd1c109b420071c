/*
 * Shows one product parameter as a key/value pair, writing the key name to title and the value
 * name to content.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductParamsItemData;

public class ProductParamsItemViewHolder extends BearBaseHolder {
    @BindView(R.id.item_product_params_item_view_title)
    TextView title;
    @BindView(R.id.item_product_params_item_view_content)
    TextView content;

    public ProductParamsItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Only an exact class match is drawn; other item types leave both text views as they were.
        if (data.getClass() == ProductParamsItemData.class) {
            ProductParamsItemData paramsData = (ProductParamsItemData) data;
            // setText is called directly, so a null name shows as empty text instead of keeping a
            // previous row's text.
            title.setText(paramsData.getKeyName());
            content.setText(paramsData.getValueName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_params_item_view;
    }
}
