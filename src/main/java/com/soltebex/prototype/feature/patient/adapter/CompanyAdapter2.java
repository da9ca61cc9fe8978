/*
 * Company list of the patient filter dialog: the picker list of CompanyAdapter over companies, with
 * the listener and converter names its caller uses.
 */
package com.soltebex.prototype.feature.patient.adapter;

import android.content.Context;

import com.soltebex.prototype.module.patient.model.CompanyBean;
import com.soltebex.prototype.ui.label.adapter.CompanyAdapter;

import java.util.List;

public class CompanyAdapter2 extends CompanyAdapter<CompanyBean> {

    public CompanyAdapter2(Context context, int layoutId, List<CompanyBean> companies) {
        super(context, layoutId, companies);
    }

    public void setOnItemClickListener(CompanyItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setConverter(CompanyViewConverter converter) {
        setViewConverter(converter);
    }

    public interface CompanyItemClickListener extends LabelItemClickListener {
    }

    public interface CompanyViewConverter extends LabelViewConverter {
    }
}
