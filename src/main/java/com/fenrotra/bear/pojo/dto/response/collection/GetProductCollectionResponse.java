/*
 * Extends BaseResponse with a list of CollectionsProductData in result, reached only through
 * getResult and setResult, which hand over the list reference without copying it.
 */
package com.fenrotra.bear.pojo.dto.response.collection;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.collections.CollectionsProductData;

import java.util.List;

public class GetProductCollectionResponse extends BaseResponse {

    private List<CollectionsProductData> result;

    public List<CollectionsProductData> getResult() {
        return result;
    }

    public void setResult(List<CollectionsProductData> result) {
        this.result = result;
    }
}
