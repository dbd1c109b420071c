/*
 * Wraps the Banner list in the BaseResponse envelope; result has no default and is null when the
 * response leaves it out.
 */
package com.fenrotra.bear.pojo.dto.response.banner;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.Banner;

import java.util.List;

/**
 * The home banners, in result.
 */
public class GetBannerListResponse extends BaseResponse {
    private List<Banner> result;

    public List<Banner> getResult() {
        return result;
    }

    public void setResult(List<Banner> result) {
        this.result = result;
    }
}
