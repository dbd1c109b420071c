/*
 * Extends BaseResponse with one Order in obj, set through setObj, the same field shape as
 * CreateOrderResponse.
 */
package com.fenrotra.bear.pojo.dto.response.order;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.Order;

public class GetOrderByIdResponse extends BaseResponse {
    private Order obj;

    public Order getObj() {
        return obj;
    }

    public void setObj(Order obj) {
        this.obj = obj;
    }
}
