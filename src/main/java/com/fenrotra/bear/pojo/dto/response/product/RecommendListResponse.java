/*
 * Wraps ProductData entries in the BaseResponse envelope, the same type AddCartRequest sends;
 * result is null when the response leaves it out.
 */
package com.fenrotra.bear.pojo.dto.response.product;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;

import java.util.List;

/**
 * A page of recommended products, in result.
 */
public class RecommendListResponse extends BaseResponse {
    private List<ProductData> result;

    public List<ProductData> getResult() {
        return result;
    }

    public void setResult(List<ProductData> result) {
        this.result = result;
    }
}
