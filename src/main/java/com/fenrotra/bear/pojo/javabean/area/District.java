/*
 * Holds one district as an id and a name, each read and written through a plain accessor pair with
 * no checks.
 */
package com.fenrotra.bear.pojo.javabean.area;

import java.io.Serializable;

/**
 * A district of a city.
 */
public class District implements Serializable {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
