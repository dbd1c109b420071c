/*
 * Wraps the AdTagData class tags in the BaseResponse envelope; check isSuccess and a null result
 * before listing them.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.ad.AdTagData;

import java.util.List;

/**
 * The ad class tags, in result.
 */
public class GetAdTagListResponse extends BaseResponse {
    private List<AdTagData> result;

    public List<AdTagData> getResult() {
        return result;
    }

    public void setResult(List<AdTagData> result) {
        this.result = result;
    }
}
