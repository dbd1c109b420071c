/*
 * Extends BaseResponse with a list of MallTitleItemData in result, which stays null until
 * setResult is called, since no initializer sets it.
 */
package com.fenrotra.bear.pojo.dto.response.classlist;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallTitleItemData;

import java.util.List;

public class GetClassListResponse extends BaseResponse {

    private List<MallTitleItemData> result;

    public List<MallTitleItemData> getResult() {
        return result;
    }

    public void setResult(List<MallTitleItemData> result) {
        this.result = result;
    }
}
