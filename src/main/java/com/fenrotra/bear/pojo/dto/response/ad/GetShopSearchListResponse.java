/*
 * Wraps the SearchShopData hits of a shop search in the BaseResponse envelope; result stays null
 * when the response has no such field.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.search.SearchShopData;

import java.util.List;

/**
 * Shops found by a search, in result.
 */
public class GetShopSearchListResponse extends BaseResponse {
    private List<SearchShopData> result;

    public List<SearchShopData> getResult() {
        return result;
    }

    public void setResult(List<SearchShopData> result) {
        this.result = result;
    }
}
