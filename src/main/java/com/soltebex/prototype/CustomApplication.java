package com.soltebex.prototype;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.soltebex.prototype.module.chat.rongyun.ChatExtensionModule;
import com.soltebex.prototype.module.chat.rongyun.RongImManager;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.TxManager;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.ArrayList;

/**
 * Sets up the library before the first screen: the configuration with the REST server's address
 * (the string tx_base_url, or the system property tx.base.url where one is set), the price-query
 * pages' server (tx_price_url, or tx.price.url) and the local database; the IM's listeners
 * (RongImManager) and its chat buttons (ChatExtensionModule).
 */
public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String baseUrl = System.getProperty("tx.base.url", getString(R.string.tx_base_url));
        TxConfiguration config = new TxConfiguration(this, "prototype", baseUrl);
        config.priceUrl = System.getProperty("tx.price.url", getString(R.string.tx_price_url));
        config.appChannel = getString(R.string.tx_hospital);
        config.refreshUrl = "";
        config.colorPrimary = R.color.tx_colorPrimary;
        config.themeColor = getColor(R.color.colorPrimary);
        TxManager.getInstance().init(config);
        // the IM's providers and connection listener, and the chat's picture and location buttons
        RongImManager.init(this);
        RongExtensionManager extensions = RongExtensionManager.getInstance();
        for (IExtensionModule module : new ArrayList<>(extensions.getExtensionModules())) {
            if (module instanceof DefaultExtensionModule) {
                extensions.unregisterExtensionModule(module);
            }
        }
        extensions.registerExtensionModule(new ChatExtensionModule());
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
