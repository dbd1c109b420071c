/*
 * Extends BaseResponse with one Address in obj, null until setObj is called and returned by getObj
 * as stored.
 */
package com.fenrotra.bear.pojo.dto.response.product.address;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.Address;

public class DefaultAddressResponse extends BaseResponse {
    private Address obj;

    public Address getObj() {
        return obj;
    }

    public void setObj(Address obj) {
        this.obj = obj;
    }
}
