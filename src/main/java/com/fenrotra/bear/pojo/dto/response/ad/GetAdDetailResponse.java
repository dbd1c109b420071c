package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.Ad;

/**
 * One ad as the user sees it (api/advert/detail), in obj.
 */
public class GetAdDetailResponse extends BaseResponse {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The ad, and whether the user has collected it.
     */
    public static class ObjBean extends Ad {
        private Boolean collection;

        public Boolean getCollection() {
            return collection;
        }

        public void setCollection(Boolean collection) {
            this.collection = collection;
        }
    }
}
