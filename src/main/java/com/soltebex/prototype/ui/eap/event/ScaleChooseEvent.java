/*
 * A scale picked in the ScaleMenu of the employee lists, posted on the default EventBus; the list
 * then opens the employees of that scale.
 */
package com.soltebex.prototype.ui.eap.event;

public class ScaleChooseEvent {

    private final int scaleId;

    public ScaleChooseEvent(int scaleId) {
        this.scaleId = scaleId;
    }

    public int getScaleId() {
        return scaleId;
    }
}
