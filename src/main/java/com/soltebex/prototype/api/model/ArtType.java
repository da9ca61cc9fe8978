/*
 * A type code and its label text, read-only, unlike ArticleType, which has setters.
 */
package com.soltebex.prototype.api.model;

/**
 * A news type of news/getNewsType.
 */
public class ArtType {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
