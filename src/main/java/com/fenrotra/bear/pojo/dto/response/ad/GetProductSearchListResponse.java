/*
 * Wraps the SearchProductData hits of a product search in the BaseResponse envelope; result stays
 * null when the response has no such field.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.search.SearchProductData;

import java.util.List;

/**
 * Products found by a search, in result.
 */
public class GetProductSearchListResponse extends BaseResponse {
    private List<SearchProductData> result;

    public List<SearchProductData> getResult() {
        return result;
    }

    public void setResult(List<SearchProductData> result) {
        this.result = result;
    }
}
