/*
 * Extends BaseResponse with a list of AdClassItemData in result; getResult returns null until
 * setResult runs, and setResult also accepts null.
 */
package com.fenrotra.bear.pojo.dto.response.collection;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.ad.AdClassItemData;

import java.util.List;

public class GetAdCollectionResponse extends BaseResponse {


    private List<AdClassItemData> result;

    public List<AdClassItemData> getResult() {
        return result;
    }

    public void setResult(List<AdClassItemData> result) {
        this.result = result;
    }
}
