/*
 * Holds one test record as a set of plain fields, each with a getter and setter. Nothing is parsed
 * or validated, so values come back exactly as they were set.
 */
package com.soltebex.prototype.module.patient.model;

public class V3TestBean2 {
    /**
     * "dgUrl": "问卷打印url",
     *
     * "expCreateTime": "添加测试时间，格式为‘yyyy-MM-dd’",
     *
     * "expName": "测试名称",
     *
     * "isFeedBack": "是否反馈，0-未反馈，1-已反馈",
     *
     * "questionStemARId":"问卷大题id",
     *
     * "qusName": "问卷名称",
     *
     * "userCreateTime": "用户创建时间，格式为‘yyyy-MM-dd’",
     *
     * "userId": "系统生成的用户ID",
     *
     * "userName": "测试对象"
     */

    private String dgUrl;
    /**
     * expCreateTime and userCreateTime are kept as raw Strings. Nothing here parses them or checks
     * the documented format, so a malformed value is stored and returned unchanged.
     */
    private String expCreateTime;
    private String expName;
    /**
     * isFeedBack is a plain int, so any value is accepted, not only the two documented codes. It
     * reads 0 until set.
     */
    private int isFeedBack;
    private String questionStemARId;
    private String qusName;
    private String userCreateTime;
    /**
     * userId is an int while questionStemARId is a String, so an unset userId reads 0 rather than
     * null.
     */
    private int userId;
    private String userName;

    public String getDgUrl() {
        return dgUrl;
    }

    public String getExpCreateTime() {
        return expCreateTime;
    }

    public String getExpName() {
        return expName;
    }

    public int getIsFeedBack() {
        return isFeedBack;
    }

    public String getQuestionStemARId() {
        return questionStemARId;
    }

    public String getQusName() {
        return qusName;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDgUrl(String dgUrl) {
        this.dgUrl = dgUrl;
    }

    public void setExpCreateTime(String expCreateTime) {
        this.expCreateTime = expCreateTime;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public void setIsFeedBack(int isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public void setQuestionStemARId(String questionStemARId) {
        this.questionStemARId = questionStemARId;
    }

    public void setQusName(String qusName) {
        this.qusName = qusName;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
