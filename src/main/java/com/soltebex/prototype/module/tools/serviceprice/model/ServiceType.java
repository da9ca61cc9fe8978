package com.soltebex.prototype.module.tools.serviceprice.model;

import java.io.Serializable;

/**
 * A medical service category of the price query.
 */
public class ServiceType implements Serializable {
    private String mtId;
    private String mtIds;
    private String name;

    public String getMtId() {
        return mtId;
    }

    public String getMtIds() {
        return mtIds;
    }

    public String getName() {
        return name;
    }
}
