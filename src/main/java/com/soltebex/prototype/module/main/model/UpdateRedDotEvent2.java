/*
 * Pairs a vedioId with a name, both given to the constructor and replaceable through setters;
 * neither is checked, so either may be null.
 */
package com.soltebex.prototype.module.main.model;

public class UpdateRedDotEvent2 {

    public UpdateRedDotEvent2( String vedioId,String name) {
        this.vedioId = vedioId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getVedioId() {
        return vedioId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVedioId(String vedioId) {
        this.vedioId = vedioId;
    }

    private String    vedioId;
    private String name;
}
