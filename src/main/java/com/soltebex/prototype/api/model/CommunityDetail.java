/*
 * Holds the detail of one community post: its id, title and body, the author's names and avatar,
 * three counters and a preformatted creation time. Accessors pass values through unchanged, so
 * each counter is simply whatever its setter last stored.
 */
package com.soltebex.prototype.api.model;

/**
 * 圈子详情
 */
public class CommunityDetail {

    /**
     * cId : 16
     * title : hahaha
     * content : 多靠谱的女神都不怎
     * headUrl :
     * likeCount : 0
     * readCount : 123
     * commentCount : 0
     * createTime : 12月06日
     */

    private int cId;
    private String title;
    private String content;
    /**
     * nickName, loginName and displayName are separate author names that are not in the sample,
     * and any of them may stay null.
     */
    private String nickName;
    private String loginName;
    private String displayName;
    /**
     * headUrl can be an empty string, as the sample shows, or null if it was never set, so callers
     * have two empty cases to handle.
     */
    private String headUrl;
    /**
     * likeCount, readCount and commentCount are plain ints with no bounds check; nothing here
     * stops a negative value or keeps the three in step with each other.
     */
    private int likeCount;
    private int readCount;
    private int commentCount;
    /**
     * createTime is month and day text with no year, so it serves for display rather than for date
     * arithmetic.
     */
    private String createTime;

    public int getCId() {
        return cId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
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

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTitle() {
        return title;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
