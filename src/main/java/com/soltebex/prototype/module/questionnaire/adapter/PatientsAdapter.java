/*
 * Adapts a list of questionnaires to rows whose layout resource is supplied by the caller at
 * construction, passing both straight to the quick-adapter base class.
 */
package com.soltebex.prototype.module.questionnaire.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;

import java.util.List;

public class PatientsAdapter extends BaseQuickAdapter<Questionnaire, BaseViewHolder> {

    public PatientsAdapter(int layoutResId, List<Questionnaire> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Questionnaire patientsBean) {

    }
}
