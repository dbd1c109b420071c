/*
 * Extends BaseResponse with a list of ProductRecommendViewItemData in result, replaced whole by
 * setResult and returned as stored by getResult, with null as its starting value.
 */
package com.fenrotra.bear.pojo.dto.response.product;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.product.ProductRecommendViewItemData;

import java.util.List;

public class GetItemDetailRelatedsResponse extends BaseResponse {

    private List<ProductRecommendViewItemData> result;

    public List<ProductRecommendViewItemData> getResult() {
        return result;
    }

    public void setResult(List<ProductRecommendViewItemData> result) {
        this.result = result;
    }
}
