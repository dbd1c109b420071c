/*
 * Wraps AddressData entries in the BaseResponse envelope; result has no default and is null when
 * the response leaves it out.
 */
package com.fenrotra.bear.pojo.dto.response.product.address;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.address.AddressData;

import java.util.List;

/**
 * The user's addresses, in result.
 */
public class AddressListResponse extends BaseResponse {
    private List<AddressData> result;

    public List<AddressData> getResult() {
        return result;
    }

    public void setResult(List<AddressData> result) {
        this.result = result;
    }
}
