/*
 * Wraps a single page of V3PatientBean results. The PageResult is kept by reference and reads null
 * until set.
 */
package com.soltebex.prototype.module.patient.model;

import com.soltebex.prototype.api.model.common.PageResult;

public class PatientMain2Bean {

    private PageResult<V3PatientBean> list;

    public PageResult<V3PatientBean> getList() {
        return list;
    }

    public void setList(PageResult<V3PatientBean> list) {
        this.list = list;
    }

}
