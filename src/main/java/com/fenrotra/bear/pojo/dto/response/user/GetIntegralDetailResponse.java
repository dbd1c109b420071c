/*
 * Extends BaseResponse with one Integral record in obj, holding the available, total and used
 * amounts.
 */
package com.fenrotra.bear.pojo.dto.response.user;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.Integral;

public class GetIntegralDetailResponse extends BaseResponse {
    private Integral obj;

    public Integral getObj() {
        return obj;
    }

    public void setObj(Integral obj) {
        this.obj = obj;
    }
}
