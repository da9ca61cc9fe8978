/*
 * Holds one warning entry for a patient. It is Serializable and has getters only, so it can be put
 * whole into an Intent or Bundle.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

/**
 * A warning raised by a patient's test result.
 */
public class MonitorBean implements Serializable {
    /**
     * wId is a boxed Long, so it is null when unset; unboxing getwId() into a long then throws
     * NullPointerException.
     */
    private Long wId;
    private String userId;
    private String name;
    private String displayName;
    private String headUrl;
    /**
     * updateTime is kept as the string the server sends.
     */
    private String updateTime;
    private String scoreTypeJSON;

    public Long getwId() {
        return wId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getScoreTypeJSON() {
        return scoreTypeJSON;
    }
}
