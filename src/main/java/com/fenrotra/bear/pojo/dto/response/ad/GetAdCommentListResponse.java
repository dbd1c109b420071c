/*
 * Wraps an ad's AdCommentData entries in the BaseResponse envelope; result has no default, so it
 * is null when the server omits it.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.ad.AdCommentData;

import java.util.List;

/**
 * An ad's comments, newest first, in result.
 */
public class GetAdCommentListResponse extends BaseResponse {
    private List<AdCommentData> result;

    public List<AdCommentData> getResult() {
        return result;
    }

    public void setResult(List<AdCommentData> result) {
        this.result = result;
    }
}
