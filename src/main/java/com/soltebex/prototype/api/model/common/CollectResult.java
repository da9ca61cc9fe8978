package com.soltebex.prototype.api.model.common;

/**
 * A favourite state read as a whole body: mark is 1 when collected.
 */
public class CollectResult {
    private int mark;

    public int getMark() {
        return mark;
    }
}
