/*
 * Holds one option record that links questionnaire, company, department and label ids with their
 * display names, plus a scaleWeigh value and a check flag. The fields are plain and mutable, each
 * with a getter and setter, and nothing is validated.
 */
package com.soltebex.prototype.module.patient.model;

public class OptionBean {
    /**
     * All ids here are primitive ints, so an unset id reads 0, while the name fields read null
     * until set.
     */
    private int questionnaireId;
    private int companyId;
    private int departMentId;
    private String departmentName;
    private int labelId;
    private String labelName;
    private String questionnaireName;
    /**
     * scaleWeigh is an int with no range check, so any value passed to setScaleWeigh, including a
     * negative one, is stored as given. check starts false.
     */
    private int scaleWeigh;
    private boolean check;

    public int getCompanyId() {
        return companyId;
    }

    public int getDepartMentId() {
        return departMentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public int getScaleWeigh() {
        return scaleWeigh;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDepartMentId(int departMentId) {
        this.departMentId = departMentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setQuestionnaireName(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }

    public void setScaleWeigh(int scaleWeigh) {
        this.scaleWeigh = scaleWeigh;
    }
}
