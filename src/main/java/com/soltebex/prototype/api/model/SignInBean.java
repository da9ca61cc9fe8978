/*
 * Carries one int, the total point count that UserApi.checkIn returns inside its HttpResult; it is
 * 0 until set.
 */
package com.soltebex.prototype.api.model;

public class SignInBean {
    private int totalPointNum;

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }
}
