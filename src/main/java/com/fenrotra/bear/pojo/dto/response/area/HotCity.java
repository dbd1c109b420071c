/*
 * Holds a success flag and a list of results, each an id and a name.
 */
package com.fenrotra.bear.pojo.dto.response.area;

import java.util.List;

public class HotCity {
    public boolean success;
    public List<ResultBean> result;

    public static class ResultBean {
        public int id;
        public String name;
    }
}
