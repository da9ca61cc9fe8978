/*
 * Keeps the company dialog of the patient list in step with a company chosen elsewhere: refresh
 * redraws the dialog's rows.
 */
package com.soltebex.prototype.feature.patient.company;

import androidx.recyclerview.widget.RecyclerView;

public class CompanyPresenter {

    private final RecyclerView.Adapter<?> adapter;

    public CompanyPresenter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
