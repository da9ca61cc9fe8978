/*
 * Holds one disease entry as an int id plus a display text, inheriting whatever BaseBean adds;
 * both fields are plain get/set pairs with no checks.
 */
package com.soltebex.prototype.api.model;

import com.soltebex.txutils.network.model.BaseBean;

public class DiseaseBean extends BaseBean {
    // 第二个二级病种id
    private int sltId;
    // 二级病种+病种
    private String text;

    public int getSltId() {
        return sltId;
    }

    public void setSltId(int sltId) {
        this.sltId = sltId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
