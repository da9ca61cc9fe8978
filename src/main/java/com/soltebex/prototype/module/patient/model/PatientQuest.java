package com.soltebex.prototype.module.patient.model;

/**
 * A patient's question in the doctor's list; sex 1 is female.
 */
public class PatientQuest {
    private String name;
    private String quest;
    private int sex;
    private String time;

    public String getName() {
        return name;
    }

    public String getQuest() {
        return quest;
    }

    public int getSex() {
        return sex;
    }

    public String getTime() {
        return time;
    }
}
