package com.soltebex.prototype.module.v3consult.model;

/**
 * The EAP introduction (HTML) and the agreement document.
 */
public class IntroBean {
    private String intro;
    private String docUrl;

    public String getIntro() {
        return intro;
    }

    public String getDocUrl() {
        return docUrl;
    }
}
