/*
 * Extends MienBean with a title and a time string. Every constructor first hands ages, sick and,
 * where given, doctorId to the parent constructor, then stores its own fields.
 */
package com.soltebex.prototype.api.model;

import com.soltebex.prototype.module.person.model.MienBean;

/**
 * MienEntity
 */

public class MienEntity extends MienBean {

    private String title;
    private String time;

    /**
     * Leaves title and time null.
     */
    public MienEntity(String ages, String sick) {
        super(ages, sick);
    }

    public MienEntity(String ages, String sick, String doctorId) {
        super(ages, sick, doctorId);
    }

    /**
     * Arguments run title, time, ages, sick, doctorId; since every parameter is a String, passing
     * them in the wrong order still compiles.
     */
    public MienEntity(String title, String time, String ages, String sick, String doctorId) {
        super(ages, sick, doctorId);
        this.title = title;
        this.time = time;
    }

    /**
     * setIntro runs after super returns, so the inherited part of the object is built before intro
     * is stored.
     */
    public MienEntity(String title, String time, String intro, String ages, String sick, String doctorId) {
        super(ages, sick, doctorId);
        this.title = title;
        this.time = time;
        setIntro(intro);
    }

    /**
     * Leaves time null; only the five- and six-argument constructors set it.
     */
    public MienEntity(String title, String ages, String sick, String doctorId) {
        super(ages, sick, doctorId);
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
