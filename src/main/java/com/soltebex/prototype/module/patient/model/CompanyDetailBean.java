/*
 * Groups three lists that travel together: companies as CompanyBean, members as the nested
 * CmListBean, and departments as DeptBean. Each list is stored and returned by reference, so
 * changes a caller makes to a returned list show in this object. An unset list reads back as null,
 * not as an empty list.
 */
package com.soltebex.prototype.module.patient.model;

import com.soltebex.prototype.module.v3consult.model.DeptBean;

import java.util.List;

public class CompanyDetailBean {

    private List<CompanyBean> cList;
    private List<CmListBean> cmList;
    private List<DeptBean> dpList;

    public List<CompanyBean> getCList() {
        return cList;
    }

    public List<CmListBean> getCmList() {
        return cmList;
    }

    public List<DeptBean> getDpList() {
        return dpList;
    }

    public void setCList(List<CompanyBean> cList) {
        this.cList = cList;
    }

    public void setCmList(List<CmListBean> cmList) {
        this.cmList = cmList;
    }

    public void setDpList(List<DeptBean> dpList) {
        this.dpList = dpList;
    }

    /**
     * Carries one member row. companyMemberId is a primitive int and reads 0 until set, while
     * name, sex and headUrl stay null until set.
     */
    public static class CmListBean {

        private int companyMemberId;
        private String name;
        private String sex;
        private String headUrl;

        public int getCompanyMemberId() {
            return companyMemberId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public void setCompanyMemberId(int companyMemberId) {
            this.companyMemberId = companyMemberId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

}
