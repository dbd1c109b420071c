/*
 * Quantity picker row for the recycler, drawn by ProductStandardPropsNumViewHolder and holding the
 * chosen count.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductStandardPropsNumViewHolder;

/**
 * Description：商品数量选择
 */
public class ProductStandardPropsNumItemData implements IBaseData {

    /**
     * Starts at 1; the setter takes a primitive int, so the count cannot be set to null through
     * it.
     */
    private Integer num = 1;

    public Integer getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductStandardPropsNumViewHolder.class;
    }
}
