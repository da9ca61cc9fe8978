/*
 * Grid of the hospital types under the hospital filter bar (ChoiceGridPopup).
 */
package com.soltebex.prototype.module.expert.view;

import android.content.Context;

import com.soltebex.prototype.module.expert.model.ExpertCateBean;

import java.util.List;

public class HospitalTypePopup extends ChoiceGridPopup<ExpertCateBean.HospitalTypeBean> {

    public HospitalTypePopup(Context context, List<ExpertCateBean.HospitalTypeBean> types, int spanCount) {
        super(context, types, spanCount, ExpertCateBean.HospitalTypeBean::getText,
                ExpertCateBean.HospitalTypeBean::isCheck, ExpertCateBean.HospitalTypeBean::setCheck);
    }
}
