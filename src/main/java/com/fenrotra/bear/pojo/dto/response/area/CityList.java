/*
 * Holds a success flag and result groups, each pairing a code with cities carrying an id, name and
 * firstCode.
 */
package com.fenrotra.bear.pojo.dto.response.area;

import java.util.List;

public class CityList {
    public boolean success;
    public List<ResultBean> result;

    public static class ResultBean {
        public String code;
        public List<CityListBean> cityList;

        public static class CityListBean {
            public String firstCode;
            public int id;
            public String name;
        }
    }
}
