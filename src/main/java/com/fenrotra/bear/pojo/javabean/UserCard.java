/*
 * Wraps the bank card list in a response: it extends BaseResponse and adds result, a list of
 * ResultBean entries, each holding the bank, branch, card number and real name.
 */
package com.fenrotra.bear.pojo.javabean;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards, in result.
 */
public class UserCard extends BaseResponse {
    /**
     * Nothing here initialises it, so callers that iterate it must handle null.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One bank card.
     */
    public static class ResultBean implements Serializable {
        /**
         * ResultBean is a static nested class, so a card holds no reference to its UserCard and
         * can be built on its own.
         */
        private String bankName;
        private String bankBranchName;
        private String cardNo;
        private String realName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
