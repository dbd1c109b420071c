package com.fenrotra.bear.page.order.logistics;

import java.util.List;

/**
 * Response of order/getOwnerTrack: a success flag, the message and the tracking records.
 */
public class Logistics {

    private boolean success;
    private Object msg;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One tracking record: what happened and when.
     */
    public static class ResultBean {

        private String remark;
        private String operTime;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOperTime() {
            return operTime;
        }

        public void setOperTime(String operTime) {
            this.operTime = operTime;
        }
    }
}
