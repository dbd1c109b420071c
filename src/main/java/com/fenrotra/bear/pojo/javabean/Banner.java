package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A home banner: the image and the route or link opened from it.
 */
public class Banner implements Serializable {
    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
