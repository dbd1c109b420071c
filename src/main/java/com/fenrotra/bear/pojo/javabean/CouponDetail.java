/*
 * Serializable bean carrying three Float totals. Each is boxed, so any of them may be null, and
 * nothing here enforces a relation between them.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

public class CouponDetail implements Serializable {
    /**
     * Unboxing a missing total into a float throws NullPointerException, so check for null first;
     * the same holds for the other two fields.
     */
    private Float advert_total;
    private Float cost_total;
    private Float share_total;

    public Float getAdvert_total() {
        return advert_total;
    }

    public void setAdvert_total(Float advert_total) {
        this.advert_total = advert_total;
    }

    public Float getCost_total() {
        return cost_total;
    }

    public void setCost_total(Float cost_total) {
        this.cost_total = cost_total;
    }

    public Float getShare_total() {
        return share_total;
    }

    public void setShare_total(Float share_total) {
        this.share_total = share_total;
    }
}
