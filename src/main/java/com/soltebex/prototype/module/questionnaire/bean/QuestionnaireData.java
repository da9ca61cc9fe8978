/*
 * Holds the data for one questionnaire view, a title plus parallel lists of labels and patients;
 * the constructor stores the lists it is given in place of the empty initial ones.
 */
package com.soltebex.prototype.module.questionnaire.bean;

import com.soltebex.prototype.api.model.PatientBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireData {

    public List<String> labels = new ArrayList<>();
    public List<PatientBean> patients = new ArrayList<>();
    public String title;

    public QuestionnaireData (List<String> labels, List<PatientBean> patients, String title){
        this.labels = labels;
        this.patients = patients;
        this.title = title;
    }
}
