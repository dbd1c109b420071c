/*
 * Carries the detail page's HTML for one list row, which bindHolder ties to
 * ProductDetailInfoViewHolder. htmlData has no default and is null until setHtmlData is called.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductDetailInfoViewHolder;

/**
 * 商品详情: the product's detail page, as HTML.
 */
public class ProductDetailInfoData implements IBaseData {

    private String htmlData;

    public String getHtmlData() {
        return htmlData;
    }

    public void setHtmlData(String htmlData) {
        this.htmlData = htmlData;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductDetailInfoViewHolder.class;
    }
}
