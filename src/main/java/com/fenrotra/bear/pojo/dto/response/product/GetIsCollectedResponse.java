/*
 * Extends BaseResponse with a Boolean flag in obj that starts false; setObj can still store null,
 * which getObj then returns.
 */
package com.fenrotra.bear.pojo.dto.response.product;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

public class GetIsCollectedResponse extends BaseResponse {

    private Boolean obj = false;

    public Boolean getObj() {
        return obj;
    }

    public void setObj(Boolean obj) {
        this.obj = obj;
    }
}
