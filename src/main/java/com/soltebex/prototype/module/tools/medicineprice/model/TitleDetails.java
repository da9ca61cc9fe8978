package com.soltebex.prototype.module.tools.medicineprice.model;

/**
 * One labelled row of a price detail: the label and its value.
 */
public class TitleDetails {
    private final String titile;
    private final String content;

    public TitleDetails(String titile, String content) {
        this.titile = titile;
        this.content = content;
    }

    public String getTitile() {
        return titile;
    }

    public String getContent() {
        return content;
    }
}
