/*
 * Holds one community post of a list answer. likeCount is the only field with a setter; every
 * other field, isFlag among them, keeps the value the object was built with.
 */
package com.soltebex.prototype.api.model;

/**
 * A community post as the post lists give it.
 */
public class CommunityBean {
    private int cId;
    private String title;
    private String content;
    /** comma-separated image URLs */
    private String purls;
    private String createTime;
    private String displayName;
    private String headUrl;
    private int likeCount;
    /**
     * commentCount is a primitive int, so it stays 0 when unset.
     */
    private int commentCount;
    /** 1 when the user has liked the post */
    private int isFlag;

    public int getCId() {
        return cId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPurls() {
        return purls;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Changing the count here leaves isFlag untouched, so the two can disagree until the post is
     * loaded again.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getIsFlag() {
        return isFlag;
    }
}
