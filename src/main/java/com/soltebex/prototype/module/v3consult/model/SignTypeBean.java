package com.soltebex.prototype.module.v3consult.model;

/**
 * Whether the user is a signed EAP user, read as a whole body: errmsg "您不是签约用户" means not.
 */
public class SignTypeBean {
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }
}
