/*
 * A Serializable holder for one image's URL, with a single getter and setter.
 */
package com.soltebex.txutils.network.model.bean;

import java.io.Serializable;

/**
 * An image to browse.
 */
public class ImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
