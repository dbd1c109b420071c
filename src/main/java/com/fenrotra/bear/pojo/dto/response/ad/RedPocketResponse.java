package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

/**
 * The user's red packets and their balance, in obj.
 */
public class RedPocketResponse extends BaseResponse {
    private RedPocketDTO obj;

    public RedPocketDTO getObj() {
        return obj;
    }

    public void setObj(RedPocketDTO obj) {
        this.obj = obj;
    }
}
