package com.soltebex.prototype.module.v3consult.model;

/**
 * A scale a company may send.
 */
public class ScaleBean {

    private int id_;
    private String name;

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
