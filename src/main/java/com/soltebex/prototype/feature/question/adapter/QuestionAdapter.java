/*
 * Patients' newest questions on the doctor's patient tab: the patient's avatar and name, the
 * question and its time, the same rows as the patient question list (module.patient QuestionAdapter).
 */
package com.soltebex.prototype.feature.question.adapter;

import com.soltebex.prototype.api.model.QuestionBean;

import java.util.List;

public class QuestionAdapter extends com.soltebex.prototype.module.patient.adapter.QuestionAdapter {

    public QuestionAdapter(List<QuestionBean> data) {
        super(data);
    }
}
