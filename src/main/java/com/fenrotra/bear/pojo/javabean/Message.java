/*
 * Holds one message for the user, with its id, title, creation time and body, as a plain bean with
 * one getter and setter per field.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A message to the user; context is its body.
 */
public class Message implements Serializable {
    private Integer id;
    private String title;
    /**
     * Kept as the text it arrives in, and nothing here parses or orders it as a date.
     */
    private String createdAt;
    private String context;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
