/*
 * Grid of the expert types under the type filter bar (ChoiceGridPopup).
 */
package com.soltebex.prototype.module.expert.view;

import android.content.Context;

import com.soltebex.prototype.module.expert.model.ExpertCateBean;

import java.util.List;

public class ExpertTypePopup extends ChoiceGridPopup<ExpertCateBean.ExpertTypeBean> {

    public ExpertTypePopup(Context context, List<ExpertCateBean.ExpertTypeBean> types, int spanCount) {
        super(context, types, spanCount, ExpertCateBean.ExpertTypeBean::getTypeName,
                ExpertCateBean.ExpertTypeBean::isCheck, ExpertCateBean.ExpertTypeBean::setCheck);
    }
}
