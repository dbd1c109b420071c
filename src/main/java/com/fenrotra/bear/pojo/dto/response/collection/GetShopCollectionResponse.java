/*
 * Extends BaseResponse with a single ShopCollection in obj, null until setObj is called and
 * returned by getObj as stored.
 */
package com.fenrotra.bear.pojo.dto.response.collection;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.ShopCollection;

public class GetShopCollectionResponse extends BaseResponse {

    private ShopCollection obj;

    public ShopCollection getObj() {
        return obj;
    }

    public void setObj(ShopCollection obj) {
        this.obj = obj;
    }
}
