/*
 * Gives an empty red-packet list one placeholder row that carries its message, drawn by
 * CouponEmptyViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.empty;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.empty.CouponEmptyViewHolder;

/**
 * Row shown by an empty red-packet list, with its message.
 */
public class CouponEmptyData implements IBaseData {

    /**
     * Set only through the constructor, since there is no setter; to show another message, build a
     * new row.
     */
    private String content;

    public CouponEmptyData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CouponEmptyViewHolder.class;
    }
}
