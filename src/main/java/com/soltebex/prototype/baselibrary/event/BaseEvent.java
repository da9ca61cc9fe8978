package com.soltebex.prototype.baselibrary.event;

/**
 * An EventBus event: a type code and what goes with it (may be null).
 */
public class BaseEvent {
    private final int type;
    private final Object data;

    public BaseEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
