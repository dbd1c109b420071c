/*
 * Extends BaseResponse with a list of MallMainClassData; the accessors store and return the list
 * without copying, so changes to it show through both.
 */
package com.fenrotra.bear.pojo.dto.response.classlist;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallMainClassData;

import java.util.List;

public class GetMainClassListResponse extends BaseResponse {


    private List<MallMainClassData> result;

    public List<MallMainClassData> getResult() {
        return result;
    }

    public void setResult(List<MallMainClassData> result) {
        this.result = result;
    }

}
