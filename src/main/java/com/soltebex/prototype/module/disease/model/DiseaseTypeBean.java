/*
 * Holds one disease category as plain mutable fields: an int id_, a typeName, and bgColor and
 * bgPic strings. It has getters and setters only, with no validation, so any value, including null
 * strings, is stored and returned as given.
 */
package com.soltebex.prototype.module.disease.model;

public class DiseaseTypeBean {

    private int id_;
    private String typeName;
    private String bgColor;
    private String bgPic;

    public String getBgColor() {
        return bgColor;
    }

    public String getBgPic() {
        return bgPic;
    }

    public int getId_() {
        return id_;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
