/*
 * Wraps HistoryData entries in the BaseResponse envelope; result has no default and is null when
 * the response leaves it out.
 */
package com.fenrotra.bear.pojo.dto.response.history;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.history.HistoryData;

import java.util.List;

/**
 * The user's view history, in result.
 */
public class GetHistoryListResponse extends BaseResponse {
    private List<HistoryData> result;

    public List<HistoryData> getResult() {
        return result;
    }

    public void setResult(List<HistoryData> result) {
        this.result = result;
    }
}
