/*
 * Extends BaseResponse with one Message in obj, null until set, read through getObj and written
 * through setObj.
 */
package com.fenrotra.bear.pojo.dto.response.message;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.Message;

public class GetMessageDetailResponse extends BaseResponse {

    private Message obj;

    public Message getObj() {
        return obj;
    }

    public void setObj(Message obj) {
        this.obj = obj;
    }
}
