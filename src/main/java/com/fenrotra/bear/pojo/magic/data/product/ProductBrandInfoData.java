/*
 * Turns a Brand record into the product page's brand row; bindHolder picks
 * ProductBrandInfoViewHolder to draw it.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Brand;
import com.fenrotra.bear.pojo.magic.holder.product.ProductBrandInfoViewHolder;

/**
 * 产品品牌信息数据
 */
public class ProductBrandInfoData extends Brand implements IBaseData {

	@Override
	public Class<? extends BaseHolder> bindHolder() {
		return ProductBrandInfoViewHolder.class;
	}
}
