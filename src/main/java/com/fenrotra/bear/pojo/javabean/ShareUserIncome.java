/*
 * Groups a Float income total, an Integer count and a list of member records. The count is set
 * independently of the list, so totalNum need not equal members.size(), and nothing here keeps
 * them in step.
 */
package com.fenrotra.bear.pojo.javabean;

import com.fenrotra.bear.pojo.magic.data.share.ShareOrderUserData;

import java.util.List;

public class ShareUserIncome {
    private Float totalIncome;
    private Integer totalNum;
    private List<ShareOrderUserData> members;

    public Float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Float totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<ShareOrderUserData> getMembers() {
        return members;
    }

    public void setMembers(List<ShareOrderUserData> members) {
        this.members = members;
    }
}
