/*
 * Extends BaseResponse with a list of ProductParamsItemData in result, null by default; setResult
 * stores the caller's list reference, so later edits to that list show here.
 */
package com.fenrotra.bear.pojo.dto.response.order;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.product.ProductParamsItemData;

import java.util.List;

public class GetProductItemDetailAttributesResponse extends BaseResponse {


    private List<ProductParamsItemData> result;

    public List<ProductParamsItemData> getResult() {
        return result;
    }

    public void setResult(List<ProductParamsItemData> result) {
        this.result = result;
    }
}
