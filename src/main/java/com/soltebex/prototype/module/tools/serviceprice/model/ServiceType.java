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

    // set from the attributes of service_type.xml by XmlBeanParser
    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public void setMtIds(String mtIds) {
        this.mtIds = mtIds;
    }

    public void setName(String name) {
        this.name = name;
    }
}
