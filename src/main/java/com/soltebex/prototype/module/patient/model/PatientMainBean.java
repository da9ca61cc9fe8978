/*
 * Pairs a page of V3PatientBean results with an earlyTime map from string keys to string values.
 * Both are kept by reference and read back as null until set.
 */
package com.soltebex.prototype.module.patient.model;

import com.soltebex.prototype.api.model.common.PageResult;

import java.util.Map;

public class PatientMainBean {

    private Map<String, String> earlyTime;
    private PageResult<V3PatientBean> list;

    public Map<String, String> getEarlyTime() {
        return earlyTime;
    }

    public PageResult<V3PatientBean> getList() {
        return list;
    }

    public void setEarlyTime(Map<String, String> earlyTime) {
        this.earlyTime = earlyTime;
    }

    public void setList(PageResult<V3PatientBean> list) {
        this.list = list;
    }

}
