/*
 * Extends the shared HttpResult envelope with two lists that sit beside its data: like and reply.
 * T is the envelope's data type. The three nested classes are static, so each can be built without
 * an outer result. Every field has a getter, and only ReplyBean's likeCount has a setter.
 */
package com.soltebex.prototype.api.model.result;

import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

/**
 * The answer of communityNews/getCommunityNewsDetail: the envelope with the post as data, and
 * beside it the users who liked it and the replies.
 */
public class CommunityDetailResult<T> extends HttpResult<T> {
    /**
     * Both lists belong to the outer result, not to DetailBean, so they are read from the result
     * object rather than from its data.
     */
    private List<LikeBean> like;
    private List<ReplyBean> reply;

    public List<LikeBean> getLike() {
        return like;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * The post.
     */
    public static class DetailBean {
        private String title;
        private String createTime;
        private String content;
        /** comma-separated image URLs */
        private String purls;
        /**
         * Both counts are primitive ints, so they stay 0 when unset.
         */
        private int likeCount;
        private int commentCount;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPurls() {
            return purls;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }

    /**
     * A user who liked the post.
     */
    public static class LikeBean {
        private String headUrl;

        public String getHeadUrl() {
            return headUrl;
        }
    }

    /**
     * A reply to the post; userType 1 is an expert.
     */
    public static class ReplyBean {
        /**
         * cnId is the reply's own int id.
         */
        private int cnId;
        private String content;
        private String createTime;
        private String displayName;
        private String headUrl;
        /**
         * isFlag is kept as the int the server sent; no setter changes it.
         */
        private int isFlag;
        private int likeCount;
        private int userType;

        public int getCnId() {
            return cnId;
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

        public int getIsFlag() {
            return isFlag;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * The only mutator in this file: a reply's count can change locally while isFlag keeps the
         * value it was built with.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getUserType() {
            return userType;
        }
    }
}
