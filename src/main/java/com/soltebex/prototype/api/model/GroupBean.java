/*
 * Maps one group record onto the GroupBean database table through the txutils Table and Column
 * annotations, one column per instance field, and is Serializable; accessors only store and return
 * values.
 */
package com.soltebex.prototype.api.model;

import com.soltebex.txutils.db.annotation.Column;
import com.soltebex.txutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "GroupBean")
public class GroupBean implements Serializable {

    /**
     * The primary key column; autoGen = false marks it as not generated, so the value comes from
     * setId_, and left unset every row would carry the default 0.
     */
    @Column(name = "id_", isId = true, autoGen = false)
    private int id_;
    /**
     * 群容量数
     */
    @Column(name = "join")
    private int join;
    /**
     * 群名称
     **/
    @Column(name = "groupName")
    private String groupName;
    /**
     * 群头像图片地址
     */
    @Column(name = "groupUrl")
    private String groupUrl;

    /**
     * 聊天组id
     */
    @Column(name = "groupMasterId")
    private String groupMasterId;

    /**
     * Static and unannotated, so it is not stored with the row; its text groupId matches none of
     * the column names declared above.
     */
    public static final String GROUP_ID = "groupId";

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public String getGroupMasterId() {
        return groupMasterId;
    }

    public void setGroupMasterId(String groupMasterId) {
        this.groupMasterId = groupMasterId;
    }
}
