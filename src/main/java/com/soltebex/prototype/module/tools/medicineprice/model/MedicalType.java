package com.soltebex.prototype.module.tools.medicineprice.model;

import java.io.Serializable;

/**
 * A medicine category of the price query.
 */
public class MedicalType implements Serializable {
    private String mtid;
    private String mtids;
    private String name;

    public String getMtid() {
        return mtid;
    }

    public String getMtids() {
        return mtids;
    }

    public String getName() {
        return name;
    }

    // set from the attributes of medicine_*.xml by XmlBeanParser
    public void setMtid(String mtid) {
        this.mtid = mtid;
    }

    public void setMtids(String mtids) {
        this.mtids = mtids;
    }

    public void setName(String name) {
        this.name = name;
    }
}
