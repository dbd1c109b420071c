/*
 * Extends BaseResponse with one OfflineOrder in obj, held as given by setObj and returned
 * unchanged by getObj.
 */
package com.fenrotra.bear.pojo.dto.response.order;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.OfflineOrder;

public class CreateOfflineOrderResponse extends BaseResponse {

    private OfflineOrder obj;

    public OfflineOrder getObj() {
        return obj;
    }

    public void setObj(OfflineOrder obj) {
        this.obj = obj;
    }
}
