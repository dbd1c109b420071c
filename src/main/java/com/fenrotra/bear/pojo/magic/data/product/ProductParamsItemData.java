/*
 * Holds one key and value pair for a product parameter row, which bindHolder ties to
 * ProductParamsItemViewHolder. Both strings start null and are set independently, so a row may
 * carry a key with no value.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductParamsItemViewHolder;

/**
 * 商品参数: one attribute and its value.
 */
public class ProductParamsItemData implements IBaseData {

    private String keyName;

    private String valueName;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductParamsItemViewHolder.class;
    }
}
