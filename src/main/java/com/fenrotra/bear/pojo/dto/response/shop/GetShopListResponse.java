/*
 * Extends BaseResponse with a list of ShopListData rows in result; setResult keeps the caller's
 * list reference rather than a copy.
 */
package com.fenrotra.bear.pojo.dto.response.shop;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.shop.ShopListData;

import java.util.List;

public class GetShopListResponse extends BaseResponse {
    private List<ShopListData> result;

    public List<ShopListData> getResult() {
        return result;
    }

    public void setResult(List<ShopListData> result) {
        this.result = result;
    }
}
