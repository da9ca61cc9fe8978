/*
 * Holds three category lists (hospital types, expert types and team types) as plain get/set fields
 * with no validation or copying, so each getter returns exactly the list last set, or null if none
 * was set. The two nested types describe single entries, and each carries a mutable check flag
 * next to its data.
 */
package com.soltebex.prototype.module.expert.model;

import com.soltebex.prototype.module.v3consult.model.V3TeamBean;

import java.util.List;

public class ExpertCateBean {


    private List<HospitalTypeBean> hospitalType;
    private List<ExpertTypeBean> expertType;

    /**
     * Unlike the other two lists, team entries use the shared V3TeamBean type instead of a class
     * nested here.
     */
    private List<V3TeamBean> teamType;

    public List<ExpertTypeBean> getExpertType() {
        return expertType;
    }

    public List<HospitalTypeBean> getHospitalType() {
        return hospitalType;
    }

    public List<V3TeamBean> getTeamType() {
        return teamType;
    }

    public void setExpertType(List<ExpertTypeBean> expertType) {
        this.expertType = expertType;
    }

    public void setHospitalType(List<HospitalTypeBean> hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setTeamType(List<V3TeamBean> teamType) {
        this.teamType = teamType;
    }

    /**
     * One hospital-type entry: text and type strings stored as given, plus a check flag.
     */
    public static class HospitalTypeBean {

        private String text;
        private String type;

        /**
         * check starts false and changes only through setCheck; nothing here ties it to text or
         * type.
         */
        private boolean check;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One expert-type entry with its timestamps kept as strings, a status int and a type name;
     * none of them is parsed or range-checked.
     */
    public static class ExpertTypeBean {


        private String createTime;
        /**
         * id and id_ are separate fields of different types and are never synced, so setting one
         * leaves the other untouched and callers must pick the one they need.
         */
        private String id;
        private int id_;
        private int status;
        private String typeName;
        private String updateTime;
        /**
         * Like HospitalTypeBean.check, this flag defaults to false and is set only through
         * setCheck.
         */
        private boolean check;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public int getId_() {
            return id_;
        }

        public int getStatus() {
            return status;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setId_(int id_) {
            this.id_ = id_;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
