/*
 * Holds one self-test the user has taken: its id, name, result, score, a scale weight and when it
 * was made. It has getters only and no constructor arguments, so its fields stay 0 or null unless
 * they are set by reflection.
 */
package com.soltebex.prototype.module.person.model;

/**
 * A self-test the user has taken.
 */
public class MyTestBean {
    private int qsId;
    private String NAME;
    private String result;
    private String score;
    private int scaleWeigh;
    private String createTime;

    public int getQsId() {
        return qsId;
    }

    public String getNAME() {
        return NAME;
    }

    public String getResult() {
        return result;
    }

    public String getScore() {
        return score;
    }

    public int getScaleWeigh() {
        return scaleWeigh;
    }

    public String getCreateTime() {
        return createTime;
    }
}
