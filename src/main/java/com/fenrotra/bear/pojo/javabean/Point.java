/*
 * Records one change to the user's points: the remark, the date text, the cause code and the
 * amount, each with a plain accessor pair.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * One change of the user's points. integralChangeCause 3 is an online purchase, 4 an offline one.
 */
public class Point implements Serializable {
    private String remarks;
    private String createDate;
    private Integer integralChangeCause;
    /**
     * Float amount, which as a binary float cannot hold most decimals exactly; 0.1 is stored as
     * about 0.100000001.
     */
    private Float integral;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Integer getIntegralChangeCause() {
        return integralChangeCause;
    }

    public void setIntegralChangeCause(Integer integralChangeCause) {
        this.integralChangeCause = integralChangeCause;
    }

    public Float getIntegral() {
        return integral;
    }

    public void setIntegral(Float integral) {
        this.integral = integral;
    }
}
