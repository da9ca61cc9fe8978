/*
 * Pairs an integer type with an image URL and an optional video URL, each exposed through plain
 * accessors.
 */
package com.soltebex.prototype.api.model;

/**
 * Declares only the two constructors, so Java supplies no no-argument one and every instance
 * starts with a type and an image URL.
 */
public class PhotoBean {
    /**
     * Leaves videoUrl null; only the three-argument constructor sets it.
     */
    public PhotoBean(int type, String imgUrl) {
        this.type = type;
        this.imgUrl = imgUrl;
    }

    public PhotoBean(int type, String imgUrl, String videoUrl) {
        this.type = type;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    private int type;//1添加按钮，2添加项（图/视）
    private String imgUrl;//图片网址,如果是视频，则是首界面所用
    private String videoUrl;//视频网址

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
