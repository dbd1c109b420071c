package com.fenrotra.bear.pojo.dto.response.product;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

import java.util.List;

/**
 * The image urls of a product, in result.
 */
public class GetProductImagesResponse extends BaseResponse {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
