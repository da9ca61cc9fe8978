/*
 * Mirrors the activity contract for fragments. Input comes from an arguments Bundle instead of an
 * Intent, and the same setup hooks and toast, navigation and logging helpers are declared.
 */
package com.soltebex.prototype.baselibrary.base.inter;

import android.content.Intent;
import android.os.Bundle;

import com.soltebex.txutils.network.exception.TxException;

public interface IBaseFragment {
    int getLayoutByXml();

    void initView();

    void initData();

    void initArguments(Bundle args);

    void toast(String msg);

    void toast(int strRes);

    void toast(TxException ex);

    void toastLong(String msg);

    void toastLong(int strRes);

    void startAnimActivity(Intent intent);

    void startAnimActivity(Class<?> cls);

    void log(Object object);
}
