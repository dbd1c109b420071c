/*
 * Extends BaseResponse with a list of MessageListData in result; the field has no initializer, so
 * callers must handle null before setResult runs.
 */
package com.fenrotra.bear.pojo.dto.response.message;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.message.MessageListData;

import java.util.List;

public class GetMessageListResponse extends BaseResponse {


    private List<MessageListData> result;

    public List<MessageListData> getResult() {
        return result;
    }

    public void setResult(List<MessageListData> result) {
        this.result = result;
    }
}
