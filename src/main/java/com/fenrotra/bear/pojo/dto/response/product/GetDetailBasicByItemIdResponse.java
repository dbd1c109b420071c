/*
 * Extends BaseResponse with one ProductData in obj, null until setObj is called, and returned by
 * getObj as stored.
 */
package com.fenrotra.bear.pojo.dto.response.product;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;

public class GetDetailBasicByItemIdResponse extends BaseResponse {

    private ProductData obj;

    public ProductData getObj() {
        return obj;
    }

    public void setObj(ProductData obj) {
        this.obj = obj;
    }
}
