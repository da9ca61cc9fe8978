package com.soltebex.prototype;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.TxManager;

/**
 * Sets up the library before the first screen: the configuration with the REST server's address
 * (the string tx_base_url, or the system property tx.base.url where one is set) and the local
 * database.
 */
public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String baseUrl = System.getProperty("tx.base.url", getString(R.string.tx_base_url));
        TxConfiguration config = new TxConfiguration(this, "prototype", baseUrl);
        config.appChannel = getString(R.string.tx_hospital);
        config.refreshUrl = "";
        config.colorPrimary = R.color.tx_colorPrimary;
        config.themeColor = getColor(R.color.colorPrimary);
        TxManager.getInstance().init(config);
    }

    /**
     * The name of the process this code runs in, or null where the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
