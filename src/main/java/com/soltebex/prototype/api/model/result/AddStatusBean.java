package com.soltebex.prototype.api.model.result;

/**
 * An answer read as a whole body: errcode 201 means the user is already an association member.
 */
public class AddStatusBean {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
