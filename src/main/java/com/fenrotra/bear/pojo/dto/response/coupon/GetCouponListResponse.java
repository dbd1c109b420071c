/*
 * Wraps CouponData entries in the BaseResponse envelope; the type asked for is not echoed back, so
 * the caller must remember it.
 */
package com.fenrotra.bear.pojo.dto.response.coupon;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.coupon.CouponData;

import java.util.List;

/**
 * The user's red packets of one type, in result.
 */
public class GetCouponListResponse extends BaseResponse {
    private List<CouponData> result;

    public List<CouponData> getResult() {
        return result;
    }

    public void setResult(List<CouponData> result) {
        this.result = result;
    }
}
