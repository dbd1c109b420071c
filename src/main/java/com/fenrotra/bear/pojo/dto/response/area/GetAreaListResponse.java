/*
 * Extends BaseResponse with one list of Province objects, held in obj and read or replaced whole
 * through getObj and setObj.
 */
package com.fenrotra.bear.pojo.dto.response.area;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.area.Province;

import java.util.List;

public class GetAreaListResponse extends BaseResponse {


    private List<Province> obj;

    public List<Province> getObj() {
        return obj;
    }

    public void setObj(List<Province> obj) {
        this.obj = obj;
    }

}
