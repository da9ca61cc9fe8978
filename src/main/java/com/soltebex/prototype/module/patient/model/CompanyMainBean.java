/*
 * Pairs a page of CompanyBean results with a list of IsLeaderBean entries. Both are kept by
 * reference and read back as null until set.
 */
package com.soltebex.prototype.module.patient.model;

import com.soltebex.prototype.api.model.common.PageResult;

import java.util.List;

public class CompanyMainBean {

    private List<IsLeaderBean> isLeader;
    private PageResult<CompanyBean> resultList;

    public List<IsLeaderBean> getIsLeader() {
        return isLeader;
    }

    public PageResult<CompanyBean> getResultList() {
        return resultList;
    }

    public void setIsLeader(List<IsLeaderBean> isLeader) {
        this.isLeader = isLeader;
    }

    public void setResultList(PageResult<CompanyBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Wraps a single int flag, isLeader, which reads 0 until set. The outer list holds these
     * wrappers rather than bare integers.
     */
    public static class IsLeaderBean {

        private int isLeader;

        public int getIsLeader() {
            return isLeader;
        }

        public void setIsLeader(int isLeader) {
            this.isLeader = isLeader;
        }
    }


}
