/*
 * Event object carrying selected patient uids, their PatientBean entries and a name in public
 * fields.
 */
package com.soltebex.prototype.module.questionnaire.event;

import com.soltebex.prototype.api.model.PatientBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPatientEvent {
    public List<String> uids;
    public List<PatientBean> patientBeans;
    public String name;

    public SelectPatientEvent(List<String> uids, List<PatientBean> patientBeans, String name) {
        this.uids = new ArrayList<>();
        this.patientBeans = new ArrayList<>();
        // Stores the caller's own list objects, replacing the empty lists made above.
        this.uids = uids;
        this.patientBeans = patientBeans;
        this.name = name;
    }
}
