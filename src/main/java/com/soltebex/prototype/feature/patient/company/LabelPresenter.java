/*
 * Keeps the label dialog of the patient list in step with a label chosen elsewhere: refresh redraws
 * the dialog's rows.
 */
package com.soltebex.prototype.feature.patient.company;

import androidx.recyclerview.widget.RecyclerView;

public class LabelPresenter {

    private final RecyclerView.Adapter<?> adapter;

    public LabelPresenter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
