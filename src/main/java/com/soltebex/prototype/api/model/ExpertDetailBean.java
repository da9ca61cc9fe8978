/*
 * An expert's page answer: the eight strings an ExpertBean also holds, plus detailIntroduce and
 * outpatientTimeStr. It has getters only. It is Serializable, but it has no database columns and
 * is not Parcelable.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

/**
 * An expert's page.
 */
public class ExpertDetailBean implements Serializable {
    private String expId;
    private String name;
    private String headUrl;
    /** "0" female */
    private String sex;
    private String hosName;
    private String healthJobTitle;
    private String teachJobTitle;
    private String adeptContent;
    private String detailIntroduce;
    /**
     * outpatientTimeStr is kept as the single string the server sends, not parsed into times.
     */
    private String outpatientTimeStr;

    public String getExpId() {
        return expId;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getHosName() {
        return hosName;
    }

    public String getHealthJobTitle() {
        return healthJobTitle;
    }

    public String getTeachJobTitle() {
        return teachJobTitle;
    }

    public String getAdeptContent() {
        return adeptContent;
    }

    public String getDetailIntroduce() {
        return detailIntroduce;
    }

    public String getOutpatientTimeStr() {
        return outpatientTimeStr;
    }
}
