/*
 * Plain bean for one refund reason. It holds the reason's name, an integer status, creator and
 * updater strings with their times kept as text, and an sid. toString returns only reasonName, so
 * any code that renders the object through toString shows just the bare name.
 */
package com.fenrotra.bear.pojo.javabean;

public class RefundReason {
    private String reasonCreateBy;
    private String reasonCreateTime;
    private String reasonName;
    /**
     * Integer code with no values defined or checked in this class.
     */
    private Integer reasonStatus;
    private String reasonUpdateBy;
    private String reasonUpdateTime;
    /**
     * Integer identifier that is stored and returned as is; nothing here validates it.
     */
    private Integer sid;

    public String getReasonCreateBy() {
        return reasonCreateBy;
    }

    public void setReasonCreateBy(String reasonCreateBy) {
        this.reasonCreateBy = reasonCreateBy;
    }

    public String getReasonCreateTime() {
        return reasonCreateTime;
    }

    public void setReasonCreateTime(String reasonCreateTime) {
        this.reasonCreateTime = reasonCreateTime;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public Integer getReasonStatus() {
        return reasonStatus;
    }

    public void setReasonStatus(Integer reasonStatus) {
        this.reasonStatus = reasonStatus;
    }

    public String getReasonUpdateBy() {
        return reasonUpdateBy;
    }

    public void setReasonUpdateBy(String reasonUpdateBy) {
        this.reasonUpdateBy = reasonUpdateBy;
    }

    public String getReasonUpdateTime() {
        return reasonUpdateTime;
    }

    public void setReasonUpdateTime(String reasonUpdateTime) {
        this.reasonUpdateTime = reasonUpdateTime;
    }

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // When reasonName is null this returns null rather than any text.
        return reasonName;
    }
}
