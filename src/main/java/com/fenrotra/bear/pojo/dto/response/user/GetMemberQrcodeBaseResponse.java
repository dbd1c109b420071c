package com.fenrotra.bear.pojo.dto.response.user;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

/**
 * The content of the user's member QR code, in result.
 */
public class GetMemberQrcodeBaseResponse extends BaseResponse {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
