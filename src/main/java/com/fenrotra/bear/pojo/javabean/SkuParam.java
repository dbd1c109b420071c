package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * One specification key of a product, e.g. a colour or a size.
 */
public class SkuParam implements Serializable {
    private String keyName;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
