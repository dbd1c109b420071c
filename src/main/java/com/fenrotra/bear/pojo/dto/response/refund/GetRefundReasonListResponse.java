/*
 * Extends BaseResponse with the list of RefundReason entries in result; the list reference is
 * stored as given and stays null until setResult is called.
 */
package com.fenrotra.bear.pojo.dto.response.refund;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.RefundReason;

import java.util.List;

public class GetRefundReasonListResponse extends BaseResponse {
    private List<RefundReason> result;

    public List<RefundReason> getResult() {
        return result;
    }

    public void setResult(List<RefundReason> result) {
        this.result = result;
    }
}
