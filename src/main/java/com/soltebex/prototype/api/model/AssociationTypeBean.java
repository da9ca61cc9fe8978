package com.soltebex.prototype.api.model;

/**
 * A publicity tab of the association.
 */
public class AssociationTypeBean {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
