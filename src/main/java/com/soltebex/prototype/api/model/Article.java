/*
 * Holds one article as the list and detail answers give it. It has getters only, and being
 * Serializable it can be put whole into an Intent or Bundle.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

/**
 * A news article. content is HTML and comes with the detail only.
 */
public class Article implements Serializable {
    private String newsId;
    private String title;
    private String content;
    /**
     * dgUrl is kept as a plain string, as sent.
     */
    private String dgUrl;
    private String publisher;
    private String createTime;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDgUrl() {
        return dgUrl;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getCreateTime() {
        return createTime;
    }
}
