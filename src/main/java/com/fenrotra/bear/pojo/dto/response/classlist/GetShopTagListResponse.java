/*
 * Extends BaseResponse with a list of ShopTagData in result, null by default, which setResult
 * replaces whole and getResult returns as stored.
 */
package com.fenrotra.bear.pojo.dto.response.classlist;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.shop.ShopTagData;

import java.util.List;

public class GetShopTagListResponse extends BaseResponse {

    private List<ShopTagData> result;

    public List<ShopTagData> getResult() {
        return result;
    }

    public void setResult(List<ShopTagData> result) {
        this.result = result;
    }
}
