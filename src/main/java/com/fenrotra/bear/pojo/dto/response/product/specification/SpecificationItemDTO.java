package com.fenrotra.bear.pojo.dto.response.product.specification;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Sku;
import com.fenrotra.bear.pojo.magic.holder.product.ProductChooseStandardItemViewHolder;

import java.util.List;

/**
 * One specification key and the options left to choose at that level, shown as a row of the
 * specification chooser.
 */
public class SpecificationItemDTO implements IBaseData {
    private String keyName;
    private List<Sku> skuList;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public List<Sku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductChooseStandardItemViewHolder.class;
    }
}
