/*
 * Carries an order's tracking records on top of the success and msg envelope inherited from
 * BaseResponse; each ResultBean pairs a remark text with its operation time, kept as the string
 * the server sent.
 */
package com.fenrotra.bear.page.order.logistics;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

import java.util.List;

/**
 * Response of order/getOwnerTrack: the tracking records.
 */
public class Logistics extends BaseResponse {

    /**
     * Has no initial value, so it stays null until set; check it before iterating.
     */
    private List<ResultBean> result;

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
