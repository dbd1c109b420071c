/*
 * Gives the Coupon bean the IBaseData contract, with bindHolder returning CouponDataViewHolder;
 * all coupon fields come from Coupon.
 */
package com.fenrotra.bear.pojo.magic.data.coupon;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Coupon;
import com.fenrotra.bear.pojo.magic.holder.coupon.CouponDataViewHolder;

public class CouponData extends Coupon implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CouponDataViewHolder.class;
    }
}
