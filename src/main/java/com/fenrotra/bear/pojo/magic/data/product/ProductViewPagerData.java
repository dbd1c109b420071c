package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductViewPagerViewHolder;

import java.util.List;

/**
 * 商品详情: the product's images, paged.
 */
public class ProductViewPagerData implements IBaseData {

    private List<String> imageUrls;

    /**
     * Scale of the pager while the list is pulled down; 1 at rest.
     */
    private double multi = 1;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setMulti(double multi) {
        this.multi = multi;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductViewPagerViewHolder.class;
    }
}
