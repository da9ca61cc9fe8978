/*
 * Models one canned reply with its id and text, plus a selection flag that is not in the sample
 * data.
 */
package com.soltebex.prototype.api.model;

/**
 * 常用回复（常见问题）
 */
public class CommonResponseBean {

    /**
     * id : 2
     * response : 注意锻炼身体
     */

    private int id_;
    private String response;

    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected;

    public int getId() {
        return id_;
    }

    public String getResponse() {
        return response;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id_) {
        this.id_ = id_;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
