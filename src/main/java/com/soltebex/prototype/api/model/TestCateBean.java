/*
 * A self-test category: a type code and its tab label, both read-only.
 */
package com.soltebex.prototype.api.model;

/**
 * A self-test category (tab).
 */
public class TestCateBean {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
