/*
 * Wraps a list of expert profiles for a circle's members, each an EptBean holding seven string
 * fields with plain getters and setters. The list is null until setEpt is called, so readers must
 * check for null before iterating.
 */
package com.soltebex.prototype.api.model;

import java.util.List;

/**
 * 圈子成员
 */
public class GroupMember {

    private List<EptBean> ept;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getEpt.
     */
    public void setEpt(List<EptBean> ept) {
        this.ept = ept;
    }

    public List<EptBean> getEpt() {
        return ept;
    }

    /**
     * Static nested class, so an EptBean can be built without a GroupMember instance.
     */
    public static class EptBean {
        /**
         * adeptContent : 专家擅长
         * healthJobTitle : 卫生部职称
         * teachJobTitle : 职教部职称
         * headUrl : 头像地址
         * name : 专家姓名
         * hosName : 专家所在医院
         * expId : 专家用户ID
         */

        private String adeptContent;
        private String healthJobTitle;
        private String teachJobTitle;
        private String headUrl;
        private String name;
        private String hosName;
        /**
         * The expert id is a String here, unlike the int expertId in QuestionDetailBean, so
         * matching the two needs a conversion and String comparison needs equals.
         */
        private String expId;

        public void setAdeptContent(String adeptContent) {
            this.adeptContent = adeptContent;
        }

        public void setHealthJobTitle(String healthJobTitle) {
            this.healthJobTitle = healthJobTitle;
        }

        public void setTeachJobTitle(String teachJobTitle) {
            this.teachJobTitle = teachJobTitle;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public void setExpId(String expId) {
            this.expId = expId;
        }

        public String getAdeptContent() {
            return adeptContent;
        }

        public String getHealthJobTitle() {
            return healthJobTitle;
        }

        public String getTeachJobTitle() {
            return teachJobTitle;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public String getHosName() {
            return hosName;
        }

        public String getExpId() {
            return expId;
        }
    }
}
