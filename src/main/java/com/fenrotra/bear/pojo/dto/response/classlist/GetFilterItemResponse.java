/*
 * Wraps the MallClassDetailData entries that matched a class filter in the BaseResponse envelope;
 * result has no default and is null when the response leaves it out.
 */
package com.fenrotra.bear.pojo.dto.response.classlist;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallClassDetailData;

import java.util.List;

/**
 * The products of a class as filtered, in result.
 */
public class GetFilterItemResponse extends BaseResponse {
    private List<MallClassDetailData> result;

    public List<MallClassDetailData> getResult() {
        return result;
    }

    public void setResult(List<MallClassDetailData> result) {
        this.result = result;
    }
}
