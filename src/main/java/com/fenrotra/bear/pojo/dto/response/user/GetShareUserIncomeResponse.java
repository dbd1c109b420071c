/*
 * Extends BaseResponse with a single ShareUserIncome payload in obj, which is null until setObj is
 * called.
 */
package com.fenrotra.bear.pojo.dto.response.user;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.ShareUserIncome;

public class GetShareUserIncomeResponse extends BaseResponse {
    private ShareUserIncome obj;

    public ShareUserIncome getObj() {
        return obj;
    }

    public void setObj(ShareUserIncome obj) {
        this.obj = obj;
    }
}
