/*
 * Holds one province as an id, a name and its cities in nodes, with a plain accessor pair per
 * field.
 */
package com.fenrotra.bear.pojo.javabean.area;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities.
 */
public class Province implements Serializable {
    private Integer id;
    private String name;
    /**
     * City is not imported, so it resolves to the class of that name in this package.
     */
    private List<City> nodes;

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

    public List<City> getNodes() {
        return nodes;
    }

    public void setNodes(List<City> nodes) {
        this.nodes = nodes;
    }
}
