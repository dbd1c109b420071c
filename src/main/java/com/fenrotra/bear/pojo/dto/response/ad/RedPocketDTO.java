/*
 * Forms the obj payload of RedPocketResponse rather than an envelope itself; its records are the
 * coupon package's RedPocketData, a different class from the RedPacketData response.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.magic.data.coupon.RedPocketData;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's red packet records, and the balance totalNum.
 */
public class RedPocketDTO implements Serializable {
    private List<RedPocketData> coupons;
    /**
     * Boxed Float, null when absent.
     */
    private Float totalNum;

    public List<RedPocketData> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<RedPocketData> coupons) {
        this.coupons = coupons;
    }

    public Float getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Float totalNum) {
        this.totalNum = totalNum;
    }
}
