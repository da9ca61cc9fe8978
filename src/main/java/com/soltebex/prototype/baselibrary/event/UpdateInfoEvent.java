/*
 * Carries a profile change as one of the UPDATE_ type codes plus one or two string values,
 * depending on which constructor built it.
 */
package com.soltebex.prototype.baselibrary.event;

public class UpdateInfoEvent {

    /**
     * Type codes run from 0 to 6. Neither constructor checks that the given type is one of them.
     */
    public static final int UPDATE_AVATAR = 0;
    public static final int UPDATE_NICK = 1;
    public static final int UPDATE_GENDER = 2;
    public static final int UPDATE_AGE = 3;
    public static final int UPDATE_PHONE = 4;
    public static final int UPDATE_FIRST_CONTACT = 5;
    public static final int UPDATE_CID = 6;


    private int type;
    private String value;
    /**
     * Only the three-argument constructor sets value2, and it has no setter, so it stays null for
     * events built with two arguments.
     */
    private String value2;

    public UpdateInfoEvent(int type, String user) {
        this.type = type;
        value = user;
    }

    public UpdateInfoEvent(int type, String user, String user2) {
        this.type = type;
        value = user;
        value2 = user2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String user) {
        this.value = user;
    }

    public String getValue2() {
        return value2;
    }
}
