/*
 * One community category: an int id_ and two names, typeName and name, all read-only.
 */
package com.soltebex.prototype.api.model;

/**
 * A community category (tab).
 */
public class CommunityCg {
    private int id_;
    private String typeName;
    private String name;

    public int getId_() {
        return id_;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }
}
