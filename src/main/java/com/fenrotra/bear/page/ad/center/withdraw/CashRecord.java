/*
 * Response of the withdrawal records request. It holds the base response fields plus result, a
 * list of withdrawals, each with its creation time as text and its cash amount.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

import java.util.List;

/**
 * The member's withdrawals (cashes_list), in result.
 */
public class CashRecord extends BaseResponse {

    /**
     * Stays null when the response has no result field.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One withdrawal: when it was asked for and what reaches the bank.
     */
    public static class ResultBean {

        private String createTime;

        /**
         * Boxed, so a missing amount stays null instead of becoming 0.
         */
        private Float realCash;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Float getRealCash() {
            return realCash;
        }

        public void setRealCash(Float realCash) {
            this.realCash = realCash;
        }
    }
}
