/*
 * Extends BaseResponse with a single ShopDetail payload in obj, left null until setObj is called.
 */
package com.fenrotra.bear.pojo.dto.response.shop;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.ShopDetail;

public class GetShopByIdResponse extends BaseResponse {
    private ShopDetail obj;

    public ShopDetail getObj() {
        return obj;
    }

    public void setObj(ShopDetail obj) {
        this.obj = obj;
    }
}
