/*
 * Holds one result record: result and advice text, a name, a question count, a scaleWeigh value, a
 * score and a list of LabelBean entries, each read and written through plain accessors with no
 * checks.
 */
package com.soltebex.prototype.module.questioin.model;

import com.soltebex.prototype.module.patient.model.LabelBean;

import java.util.List;

public class AdviceBean {

    private String result;
    private String advice;
    private int questionNumber;
    private String name;
    private int scaleWeigh;
    /**
     * score is kept as a String while questionNumber and scaleWeigh are ints, so any arithmetic on
     * the score needs parsing first.
     */
    private String score;
    /**
     * The list reference is stored and returned as is, with no copy, and stays null until
     * setLabelList is called.
     */
    private List<LabelBean> labelList;

    public String getAdvice() {
        return advice;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public String getName() {
        return name;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getResult() {
        return result;
    }

    public int getScaleWeigh() {
        return scaleWeigh;
    }

    public String getScore() {
        return score;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScaleWeigh(int scaleWeigh) {
        this.scaleWeigh = scaleWeigh;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
