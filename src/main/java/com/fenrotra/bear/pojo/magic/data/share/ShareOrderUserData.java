/*
 * Holds who a shared member is, what one of their orders earned the user, and whether it was paid
 * or refunded, for a row that bindHolder ties to ShareOrderUserViewHolder. Every field is boxed
 * and starts null.
 */
package com.fenrotra.bear.pojo.magic.data.share;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.share.ShareOrderUserViewHolder;

/**
 * 分享订单: one order of a shared member and what it earned the user.
 */
public class ShareOrderUserData implements IBaseData {

    private String headPic;

    private String nickName;

    private String registerTime;

    /**
     * Kept as a Float, not a BigDecimal as ProductData.usedCoupon is, so adding several incomes
     * together can pick up float rounding.
     */
    private Float incomePrice;

    /**
     * 0 paid, anything else refunded.
     */
    private Integer status;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public Float getIncomePrice() {
        return incomePrice;
    }

    public void setIncomePrice(Float incomePrice) {
        this.incomePrice = incomePrice;
    }

    /**
     * Returns the boxed value; a check such as getStatus() == 0 unboxes it and throws
     * NullPointerException when status was never set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShareOrderUserViewHolder.class;
    }
}
