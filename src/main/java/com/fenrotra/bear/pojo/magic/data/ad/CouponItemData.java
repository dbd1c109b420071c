/*
 * Carries no data of its own; its only member reports CouponItemViewHolder as the holder class, so
 * an entry of this type displays through that holder.
 */
package com.fenrotra.bear.pojo.magic.data.ad;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.ad.CouponItemViewHolder;

/**
 * coupon.
 */

public class CouponItemData implements IBaseData {

    /**
     * bind holder class.
     *
     * @return holder class.
     */
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CouponItemViewHolder.class;
    }
}
