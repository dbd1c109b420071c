/*
 * Wraps a generic page in the BaseResponse envelope; reading the items takes two getters, and
 * either level may be null.
 */
package com.fenrotra.bear.pojo.dto.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a list: obj.list.
 */
public class BasePagingResponse<T> extends BaseResponse {

    private Page<T> obj;

    public Page<T> getObj() {
        return obj;
    }

    public void setObj(Page<T> obj) {
        this.obj = obj;
    }

    public static class Page<T> implements Serializable {

        private List<T> list;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }
}
