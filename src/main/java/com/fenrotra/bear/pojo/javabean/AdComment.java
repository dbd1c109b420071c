/*
 * Holds one comment on an ad as plain mutable state: its id, text, image list, hide flag, author
 * and creation time. Each field is read and written through a matching getter and setter, with no
 * checks.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on an ad. member is the commenting user; hide marks an anonymous comment.
 */
public class AdComment implements Serializable {
    private Integer id;
    private String context;
    private List<String> images;
    /**
     * Boxed, so it is null rather than false until set, and unboxing it in a condition then throws
     * NullPointerException.
     */
    private Boolean hide;
    private User member;
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this comment's images.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Boolean getHide() {
        return hide;
    }

    public void setHide(Boolean hide) {
        this.hide = hide;
    }

    public User getMember() {
        return member;
    }

    public void setMember(User member) {
        this.member = member;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
