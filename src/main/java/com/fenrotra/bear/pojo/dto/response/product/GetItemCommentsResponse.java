/*
 * Extends BaseResponse with a list of ProductViewAppraiseDetailData in result, which stays null
 * until setResult is called; both accessors pass the list reference without copying it.
 */
package com.fenrotra.bear.pojo.dto.response.product;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.product.ProductViewAppraiseDetailData;

import java.util.List;

public class GetItemCommentsResponse extends BaseResponse {

    private List<ProductViewAppraiseDetailData> result;

    public List<ProductViewAppraiseDetailData> getResult() {
        return result;
    }

    public void setResult(List<ProductViewAppraiseDetailData> result) {
        this.result = result;
    }
}
