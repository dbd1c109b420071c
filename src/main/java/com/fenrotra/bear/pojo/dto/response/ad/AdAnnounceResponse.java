package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

/**
 * The answer to publishing an ad: obj is the order string to pay for its red packets.
 */
public class AdAnnounceResponse extends BaseResponse {
    private String obj;

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
