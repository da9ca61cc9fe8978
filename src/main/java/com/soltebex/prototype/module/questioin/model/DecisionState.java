/*
 * Pairs a true/false flag with a package name through plain accessors; they start as false and
 * null until set.
 */
package com.soltebex.prototype.module.questioin.model;

public class DecisionState {

    private boolean flag;
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
