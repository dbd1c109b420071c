/*
 * Extends BaseResponse with a list of OrderListItemData held in obj rather than result, read by
 * getObj and replaced by setObj.
 */
package com.fenrotra.bear.pojo.dto.response.order;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.order.list.OrderListItemData;

import java.util.List;

public class GetOrderListResponse extends BaseResponse {

    private List<OrderListItemData> obj;

    public List<OrderListItemData> getObj() {
        return obj;
    }

    public void setObj(List<OrderListItemData> obj) {
        this.obj = obj;
    }
}
