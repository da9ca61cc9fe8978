package com.soltebex.prototype.module.person.model;

import java.io.Serializable;

/**
 * A photo or video of an expert's "mien" (风采), or an image shown in the photo viewer. type "0" or
 * "1" is an image, any other a video; url is where it is, thumbUrl its preview.
 */
public class MienBean implements Serializable {
    private String type;
    private String url;
    private String thumbUrl;
    private String intro;

    public MienBean(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public MienBean(String type, String url, String thumbUrl) {
        this(type, url);
        this.thumbUrl = thumbUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
