/*
 * Wraps the SearchAdData hits of an ad search in the BaseResponse envelope; result is null, not
 * empty, when the field is missing.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.search.SearchAdData;

import java.util.List;

/**
 * Ads found by a search, in result.
 */
public class GetAdSearchListResponse extends BaseResponse {
    private List<SearchAdData> result;

    public List<SearchAdData> getResult() {
        return result;
    }

    public void setResult(List<SearchAdData> result) {
        this.result = result;
    }
}
