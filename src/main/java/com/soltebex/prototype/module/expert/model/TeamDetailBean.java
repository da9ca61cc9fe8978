/*
 * Describes one team (its id, name and intro text) plus the list of its members as ListBean
 * entries. Every field is a plain stored value with get/set access and no checks.
 */
package com.soltebex.prototype.module.expert.model;

import java.util.List;

public class TeamDetailBean {

    private String intro;
    private int teamId;
    private String teamName;
    /**
     * Member list; it stays null until setList is called, and its order is whatever was set.
     */
    private List<ListBean> list;

    public String getIntro() {
        return intro;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public static class ListBean {

        private int expertId;
        private String headUrl;
        /**
         * isTeamLeader and sex are ints rather than booleans or enums, so they hold whatever
         * values were supplied; nothing here restricts them.
         */
        private int isTeamLeader;
        private String name;
        private int sex;
        /**
         * Each member repeats teamId and teamName, and these are not checked against the outer
         * team's fields.
         */
        private int teamId;
        private String teamName;

        public int getExpertId() {
            return expertId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getIsTeamLeader() {
            return isTeamLeader;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setExpertId(int expertId) {
            this.expertId = expertId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setIsTeamLeader(int isTeamLeader) {
            this.isTeamLeader = isTeamLeader;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
