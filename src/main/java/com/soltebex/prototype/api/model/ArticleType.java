package com.soltebex.prototype.api.model;

/**
 * A news type (tab) of news/getNewsType; also used for the courseware types.
 */
public class ArticleType {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
