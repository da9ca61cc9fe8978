/*
 * Carries one int status, with two named values to test it against.
 */
package com.soltebex.prototype.api.model;

public class FlagBean {
    // 是否喜欢
    public static final Integer FLAG_NOT_LOVE = 0;
    public static final Integer FLAG_LOVE = 1;

    private int isFlag;// 喜欢的状态

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }
}
