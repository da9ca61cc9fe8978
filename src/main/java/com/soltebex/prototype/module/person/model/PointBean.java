/*
 * One points entry with its time as text and its point count; getters only.
 */
package com.soltebex.prototype.module.person.model;

/**
 * A points record.
 */
public class PointBean {
    private String createTime;
    private int pointNum;

    public String getCreateTime() {
        return createTime;
    }

    public int getPointNum() {
        return pointNum;
    }
}
