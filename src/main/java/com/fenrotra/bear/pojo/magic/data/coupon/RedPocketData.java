/*
 * Subclass of RedPocket that adds only bindHolder, returning RedPocketViewHolder, so a red-pocket
 * bean can be supplied wherever IBaseData is expected.
 */
package com.fenrotra.bear.pojo.magic.data.coupon;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.RedPocket;
import com.fenrotra.bear.pojo.magic.holder.coupon.RedPocketViewHolder;

public class RedPocketData extends RedPocket implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return RedPocketViewHolder.class;
    }
}
