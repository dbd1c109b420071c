/*
 * Pairs a count of the members the user brought in with the list of those members, each held as a
 * ShareUserNormalData item.
 */
package com.fenrotra.bear.pojo.javabean;

import com.fenrotra.bear.pojo.magic.data.share.ShareUserNormalData;

import java.io.Serializable;
import java.util.List;

/**
 * The members the user has brought in, and their number.
 */
public class SubUserNum implements Serializable {
    /**
     * Set separately from members, so it need not equal the size of that list.
     */
    private Integer totalNum;
    private List<ShareUserNormalData> members;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<ShareUserNormalData> getMembers() {
        return members;
    }

    public void setMembers(List<ShareUserNormalData> members) {
        this.members = members;
    }
}
