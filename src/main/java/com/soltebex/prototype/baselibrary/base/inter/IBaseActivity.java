/*
 * Declares what a base activity provides: setup hooks for its layout id, intent data, views and
 * data, plus shared helpers for short and long toasts, animated activity starts and logging.
 */
package com.soltebex.prototype.baselibrary.base.inter;

import android.content.Intent;

import com.soltebex.txutils.network.exception.TxException;

public interface IBaseActivity {
    int getViewByXml();

    void getIntentData(Intent intent);

    void initView();

    void initData();

    void toast(String msg);

    void toast(int strRes);

    void toast(TxException ex);

    void toastLong(String msg);

    void toastLong(int strRes);

    void startAnimActivity(Intent intent);

    void startAnimActivity(Class<?> cls);

    void log(Object object);
}
