package com.soltebex.prototype.baselibrary.event;

/**
 * One changed profile field: type 0 avatar, 1 nickname, 2 sex, 3 age, 4 phone, 5 first contact
 * (value the name, extraValue the phone); value holds the new text.
 */
public class EventMessage {
    private final int type;
    private final String value;
    private final String extraValue;

    public EventMessage(int type, String value) {
        this(type, value, null);
    }

    public EventMessage(int type, String value, String extraValue) {
        this.type = type;
        this.value = value;
        this.extraValue = extraValue;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getExtraValue() {
        return extraValue;
    }
}
