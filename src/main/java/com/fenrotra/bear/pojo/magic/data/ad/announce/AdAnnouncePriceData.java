/*
 * Holds the red-packet count and total amount of an ad being published as one list row; bindHolder
 * names AdAnnouncePriceViewHolder as the holder for it.
 */
package com.fenrotra.bear.pojo.magic.data.ad.announce;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.ad.announce.AdAnnouncePriceViewHolder;

/**
 * 发布广告: how many red packets and their total amount, as typed in; null until typed.
 */
public class AdAnnouncePriceData implements IBaseData {

    /**
     * Boxed, so null stands for nothing typed yet; check for null before using it as a number,
     * since unboxing a null Integer or Float throws NullPointerException.
     */
    private Integer number;

    private Float price;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AdAnnouncePriceViewHolder.class;
    }
}
