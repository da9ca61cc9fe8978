/*
 * A lesson type: a type code and its tab label, both read-only.
 */
package com.soltebex.prototype.api.model;

/**
 * A lesson type (tab).
 */
public class LessonType {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
