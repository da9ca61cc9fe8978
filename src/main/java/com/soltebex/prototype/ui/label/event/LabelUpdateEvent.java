/*
 * The labels chosen in the LabelPopup, posted on the default EventBus; the test edit screen shows
 * them in place of its current labels.
 */
package com.soltebex.prototype.ui.label.event;

import com.soltebex.prototype.module.patient.model.LabelBean;

import java.util.List;

public class LabelUpdateEvent {

    private final List<LabelBean> labels;

    public LabelUpdateEvent(List<LabelBean> labels) {
        this.labels = labels;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }
}
