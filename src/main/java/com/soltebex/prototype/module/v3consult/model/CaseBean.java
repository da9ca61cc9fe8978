package com.soltebex.prototype.module.v3consult.model;

/**
 * An EAP case: the list gives id and title, the detail title and content (HTML).
 */
public class CaseBean {
    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
