package com.soltebex.prototype.api.model;

/**
 * A home banner: the image url, its title and the page it links to.
 */
public class BannerBean {
    private String url;
    private String title;
    private String linkUrl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
