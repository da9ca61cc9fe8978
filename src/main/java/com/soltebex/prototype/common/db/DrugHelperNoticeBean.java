/*
 * One reminder that a medication alarm went off, as a row of the DrugHelperNotice table: the
 * alarm it came from (drugId), the text shown, when it fired and whether it was read.
 */
package com.soltebex.prototype.common.db;

import com.soltebex.txutils.db.annotation.Column;
import com.soltebex.txutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 用药提醒：提醒消息   DrugHelperNoticeBean
 */
@Table(name = "DrugHelperNotice")
public class DrugHelperNoticeBean implements Serializable {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "drugId")
    private String drugId;
    @Column(name = "content")
    private String content;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    @Column(name = "createTime")
    private String createTime;
    /**
     * The column is "read", the name the unread queries filter on.
     */
    @Column(name = "read")
    private boolean noticeRead;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNoticeRead(boolean noticeRead) {
        this.noticeRead = noticeRead;
    }
}
