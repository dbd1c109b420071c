/*
 * Extends BaseResponse with a list of BrandItemData in result; setResult stores the given list
 * reference and getResult returns that same reference.
 */
package com.fenrotra.bear.pojo.dto.response.brand;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.brand.BrandItemData;

import java.util.List;

public class GetBrandListResponse extends BaseResponse {

    private List<BrandItemData> result;

    public List<BrandItemData> getResult() {
        return result;
    }

    public void setResult(List<BrandItemData> result) {
        this.result = result;
    }
}
