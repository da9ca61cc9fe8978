package com.soltebex.prototype.module.v3consult.model;

/**
 * The EAP sessions left to the user.
 */
public class CountBean {
    private int talkChances;

    public int getTalkChances() {
        return talkChances;
    }
}
