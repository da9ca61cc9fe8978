package com.soltebex.prototype.common.activity.event;

/**
 * Posted when a leave request (type 1) or a sign-in (type 2) at an activity went through.
 */
public class ActivityOperateEvent {
    private final int type;

    public ActivityOperateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
