package com.soltebex.txutils;

import android.content.Context;

/**
 * Settings of the app that uses the library. baseUrl is the REST server every service is created
 * against; it ends in "/".
 */
public class TxConfiguration {
    public Context context;
    public String appName;
    public String baseUrl;
    /** the server of the price-query pages (medicine and service prices); ends in "/" */
    public String priceUrl;
    /** the hospital, sent as "hospital" */
    public String appChannel;
    /** the app's key, sent as "appKey" */
    public String refreshUrl;
    public int colorPrimary;
    /** the theme's colour itself, for spinners and highlights */
    public int themeColor;

    public TxConfiguration(Context context, String appName, String baseUrl) {
        this.context = context;
        this.appName = appName;
        this.baseUrl = baseUrl;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public int[] getRefreshColors() {
        return new int[]{themeColor};
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getHospital() {
        return appChannel;
    }

    public String getAppType() {
        return appName;
    }
}
