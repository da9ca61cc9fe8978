/*
 * Holds the person module's limit on how many family members can be added.
 */
package com.soltebex.prototype.module.person;

public class PersonConstant {

    // 家人管理允许添加家庭成员数量 :5
    public static final int MAX_FAMILY = 5;

}
