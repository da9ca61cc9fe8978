package com.soltebex.prototype.baselibrary.flags;

/**
 * One changed profile field: type 0 avatar, 1 nickname, 2 sex, 3 age, 4 phone, 5 first contact
 * (value the name, extra the phone); value holds the new text.
 */
public class PersonInfoEvent {
    private final int type;
    private final String value;
    private final String extra;

    public PersonInfoEvent(int type, String value) {
        this(type, value, null);
    }

    public PersonInfoEvent(int type, String value, String extra) {
        this.type = type;
        this.value = value;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }
}
