package com.fenrotra.bear.test.pojo;

/**
 * One image of the getGifs list on the network test screen; only its url is shown.
 */
public class GifImage {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
