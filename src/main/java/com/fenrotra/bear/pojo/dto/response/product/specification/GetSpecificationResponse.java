/*
 * Extends BaseResponse with one SpecificationDTO payload in obj, which stays null until setObj
 * stores one.
 */
package com.fenrotra.bear.pojo.dto.response.product.specification;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

public class GetSpecificationResponse extends BaseResponse{
    private SpecificationDTO obj;

    public SpecificationDTO getObj() {
        return obj;
    }

    public void setObj(SpecificationDTO obj) {
        this.obj = obj;
    }
}
