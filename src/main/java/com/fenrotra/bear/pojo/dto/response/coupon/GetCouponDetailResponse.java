/*
 * Extends BaseResponse with one CouponDetail in obj, which getObj returns and setObj replaces; no
 * default value is set.
 */
package com.fenrotra.bear.pojo.dto.response.coupon;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.CouponDetail;

public class GetCouponDetailResponse extends BaseResponse {


    private CouponDetail obj;

    public CouponDetail getObj() {
        return obj;
    }

    public void setObj(CouponDetail obj) {
        this.obj = obj;
    }
}
