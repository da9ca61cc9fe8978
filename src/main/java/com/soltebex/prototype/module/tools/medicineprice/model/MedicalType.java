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
}
