/*
 * Extends BaseResponse with one SubUserNum payload in obj, left null until setObj assigns it.
 */
package com.fenrotra.bear.pojo.dto.response.user;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.SubUserNum;

public class GetSubUserNumResponse extends BaseResponse {
    private SubUserNum obj;

    public SubUserNum getObj() {
        return obj;
    }

    public void setObj(SubUserNum obj) {
        this.obj = obj;
    }
}
