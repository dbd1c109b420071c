/*
 * Gives the Brand bean the IBaseData contract: it adds only bindHolder, which returns
 * BrandItemViewHolder, and inherits all brand fields as they are.
 */
package com.fenrotra.bear.pojo.magic.data.brand;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Brand;
import com.fenrotra.bear.pojo.magic.holder.brand.BrandItemViewHolder;

public class BrandItemData extends Brand implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return BrandItemViewHolder.class;
    }
}
