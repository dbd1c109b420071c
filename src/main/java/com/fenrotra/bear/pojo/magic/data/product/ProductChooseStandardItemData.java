package com.fenrotra.bear.pojo.magic.data.product;

import com.fenrotra.bear.pojo.javabean.Specification;

/**
 * Description：商品规格
 */
public class ProductChooseStandardItemData extends Specification {
}
