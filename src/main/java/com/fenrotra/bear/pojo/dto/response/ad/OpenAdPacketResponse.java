package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

/**
 * The amount an opened red packet gave (api/advert/open_packet), in obj.
 */
public class OpenAdPacketResponse extends BaseResponse {
    private Float obj;

    public Float getObj() {
        return obj;
    }

    public void setObj(Float obj) {
        this.obj = obj;
    }
}
