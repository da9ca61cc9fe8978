package com.soltebex.prototype.api.model.result;

/**
 * The answer to saving a canned reply; code 0 means success.
 */
public class CommonResponseStateBean {
    private int code;

    public int getCode() {
        return code;
    }
}
