/*
 * Holder for one time slot's counts together with its start and end times, all kept as strings
 * exactly as they were set.
 */
package com.soltebex.prototype.module.appoint.model;

public class SourceBean {
    private String end_time;
    private String finished_num;
    /**
     * The three counts are independent text values: nothing makes left_num and finished_num add up
     * to total_num, and any numeric use needs parsing.
     */
    private String left_num;
    private String start_time;
    private String total_num;

    public String getEnd_time() {
        return end_time;
    }

    public String getFinished_num() {
        return finished_num;
    }

    public String getLeft_num() {
        return left_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFinished_num(String finished_num) {
        this.finished_num = finished_num;
    }

    public void setLeft_num(String left_num) {
        this.left_num = left_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
