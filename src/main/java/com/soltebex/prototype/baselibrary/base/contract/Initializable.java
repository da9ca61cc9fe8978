/*
 * Declares the layout, view setup and data loading steps an activity implements.
 */
package com.soltebex.prototype.baselibrary.base.contract;

/**
 * @Description activity基类接口
 */

public interface Initializable {

    int getLayoutId();

    void initView();

    void initData();
}
