/*
 * Extends BaseResponse with one Order in obj, null until setObj is called, returned as stored.
 */
package com.fenrotra.bear.pojo.dto.response.order;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.Order;

public class CreateOrderResponse extends BaseResponse {
    private Order obj;

    public Order getObj() {
        return obj;
    }

    public void setObj(Order obj) {
        this.obj = obj;
    }
}
