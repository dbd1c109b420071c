package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A kind of feedback; ptype is its name.
 */
public class SuggestionType implements Serializable {
    private Integer id;
    private String ptype;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    /**
     * The name, as the selector popup shows each type through toString.
     */
    @Override
    public String toString() {
        return ptype;
    }
}
