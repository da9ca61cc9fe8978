package com.soltebex.prototype.module.v3consult.model;

import com.soltebex.prototype.module.patient.model.LabelBean;

import java.util.List;

/**
 * An employee's page: the employee (cmList[0]), the labels and the scales taken.
 */
public class EmployeeDetailBean {
    private List<EmployeeBean> cmList;
    private List<LabelBean> ulList;
    private List<QListBean> qList;

    public List<EmployeeBean> getCmList() {
        return cmList;
    }

    public List<LabelBean> getUlList() {
        return ulList;
    }

    public List<QListBean> getQList() {
        return qList;
    }

    /**
     * A scale the employee has taken.
     */
    public static class QListBean {
        private String name;
        private String createTime;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
