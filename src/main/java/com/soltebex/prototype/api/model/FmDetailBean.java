/*
 * Holds the details of one audio item: its int id, title, digest, play count, an image URL and the
 * URL to play. Every field is a plain get/set pair with no validation, and any field never set
 * keeps the Java default, 0 for the ints and null for the strings, so readers of playUrl or dgUrl
 * must allow for null.
 */
package com.soltebex.prototype.api.model;

import com.soltebex.txutils.network.model.BaseBean;

public class FmDetailBean extends BaseBean {
    private int playCount;// 播放次数
    private int fmId;
    private String digest;
    private String title;
    private String dgUrl;// 主播图像
    private String playUrl;// 播放url

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getFmId() {
        return fmId;
    }

    public void setFmId(int fmId) {
        this.fmId = fmId;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDgUrl() {
        return dgUrl;
    }

    public void setDgUrl(String dgUrl) {
        this.dgUrl = dgUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
