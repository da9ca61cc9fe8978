/*
 * A Serializable data holder for one medicine record made of 32 String fields, each with a plain
 * getter and setter pair and nothing else. The class has no constructor logic, validation, equals
 * or hashCode, so two instances with the same values are still different objects. Being
 * Serializable lets an instance travel inside an Intent or Bundle extra. Without a declared
 * serialVersionUID, Java derives one from the class shape, so adding, removing or retyping a field
 * changes it and older serialized forms no longer read back.
 */
package com.soltebex.prototype.module.tools.medicineprice.model;

import java.io.Serializable;

/**
 * Every field starts as null and stays null until its setter runs; no getter supplies a default,
 * so callers must handle null on any field they read.
 */
public class Medicine implements Serializable {

    /**
     * No field is numeric, so any value that is compared or computed with must be parsed by the
     * caller first, and a parse of null or empty text will fail there.
     */
    private String id;
    private String tid;
    private String tymbm;
    private String zwtym;
    private String ywtym;
    /**
     * Underscored field names are kept verbatim in the accessor names, for example getZflb_desc,
     * so renaming a field means renaming its pair to keep the two in step.
     */
    private String zflb_desc;
    private String bzjx_desc;
    private String cpmbm;
    private String cpm;
    private String spm;
    private String jx_desc;
    private String gg;
    private String bzcz_desc;
    private String zhb;
    private String dw;
    private String cfy_desc;
    private String jy_desc;
    private String zglsj;
    private String zbj;
    private String zblsj;
    private String yppzwh;
    private String gys_desc;
    private String scs_desc;
    private String scs;
    private String xdzffw;
    private String smlbh;
    private String zbsbbh;
    private String src_desc;
    private String comment;
    /**
     * The oid accessors sit right after the id accessors, not in field order.
     */
    private String oid;
    private String firstPin;
    private String fullPin;

    public String getId() {
        return id;
    }

    /**
     * Setters store the reference they are given, including null or an empty string, with no
     * trimming or checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTymbm() {
        return tymbm;
    }

    public void setTymbm(String tymbm) {
        this.tymbm = tymbm;
    }

    public String getZwtym() {
        return zwtym;
    }

    public void setZwtym(String zwtym) {
        this.zwtym = zwtym;
    }

    public String getYwtym() {
        return ywtym;
    }

    public void setYwtym(String ywtym) {
        this.ywtym = ywtym;
    }

    public String getZflb_desc() {
        return zflb_desc;
    }

    public void setZflb_desc(String zflb_desc) {
        this.zflb_desc = zflb_desc;
    }

    public String getBzjx_desc() {
        return bzjx_desc;
    }

    public void setBzjx_desc(String bzjx_desc) {
        this.bzjx_desc = bzjx_desc;
    }

    public String getCpmbm() {
        return cpmbm;
    }

    public void setCpmbm(String cpmbm) {
        this.cpmbm = cpmbm;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getJx_desc() {
        return jx_desc;
    }

    public void setJx_desc(String jx_desc) {
        this.jx_desc = jx_desc;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getBzcz_desc() {
        return bzcz_desc;
    }

    public void setBzcz_desc(String bzcz_desc) {
        this.bzcz_desc = bzcz_desc;
    }

    public String getZhb() {
        return zhb;
    }

    public void setZhb(String zhb) {
        this.zhb = zhb;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getCfy_desc() {
        return cfy_desc;
    }

    public void setCfy_desc(String cfy_desc) {
        this.cfy_desc = cfy_desc;
    }

    public String getJy_desc() {
        return jy_desc;
    }

    public void setJy_desc(String jy_desc) {
        this.jy_desc = jy_desc;
    }

    public String getZglsj() {
        return zglsj;
    }

    public void setZglsj(String zglsj) {
        this.zglsj = zglsj;
    }

    public String getZbj() {
        return zbj;
    }

    public void setZbj(String zbj) {
        this.zbj = zbj;
    }

    public String getZblsj() {
        return zblsj;
    }

    public void setZblsj(String zblsj) {
        this.zblsj = zblsj;
    }

    public String getYppzwh() {
        return yppzwh;
    }

    public void setYppzwh(String yppzwh) {
        this.yppzwh = yppzwh;
    }

    public String getGys_desc() {
        return gys_desc;
    }

    public void setGys_desc(String gys_desc) {
        this.gys_desc = gys_desc;
    }

    public String getScs_desc() {
        return scs_desc;
    }

    public void setScs_desc(String scs_desc) {
        this.scs_desc = scs_desc;
    }

    public String getScs() {
        return scs;
    }

    public void setScs(String scs) {
        this.scs = scs;
    }

    public String getXdzffw() {
        return xdzffw;
    }

    public void setXdzffw(String xdzffw) {
        this.xdzffw = xdzffw;
    }

    public String getSmlbh() {
        return smlbh;
    }

    public void setSmlbh(String smlbh) {
        this.smlbh = smlbh;
    }

    public String getZbsbbh() {
        return zbsbbh;
    }

    public void setZbsbbh(String zbsbbh) {
        this.zbsbbh = zbsbbh;
    }

    public String getSrc_desc() {
        return src_desc;
    }

    public void setSrc_desc(String src_desc) {
        this.src_desc = src_desc;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFullPin() {
        return fullPin;
    }

    public void setFullPin(String fullPin) {
        this.fullPin = fullPin;
    }

    /**
     * The firstPin and fullPin accessors come last and are written in the same plain form as the
     * rest.
     */
    public String getFirstPin(){
        return firstPin;
    }

    public void setFirstPin(String firstPin){
        this.firstPin = firstPin;
    }

}
