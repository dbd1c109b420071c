/*
 * Carries the AdClassItemData list of one ad class in the BaseResponse envelope; result stays null
 * when absent, so check it before use.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.ad.AdClassItemData;

import java.util.List;

/**
 * Ads of a class, in result.
 */
public class GetAdClassItemResponse extends BaseResponse {
    private List<AdClassItemData> result;

    public List<AdClassItemData> getResult() {
        return result;
    }

    public void setResult(List<AdClassItemData> result) {
        this.result = result;
    }
}
