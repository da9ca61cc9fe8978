package com.soltebex.txutils;

import android.content.Context;

import com.soltebex.txutils.db.DbHelper;
import com.soltebex.txutils.network.executor.TaskExecutor;

/**
 * Holds what the library shares: the application context, the configuration, the executor that
 * hands network results to the main thread, and the local database.
 */
public class TxManager {
    private static TxManager instance;
    private static DbHelper dbHelper;

    private Context context;
    private TxConfiguration config;
    private TaskExecutor networkManager;

    public static synchronized TxManager getInstance() {
        if (instance == null) {
            instance = new TxManager();
        }
        return instance;
    }

    public void init(TxConfiguration configuration) {
        config = configuration;
        context = configuration.context.getApplicationContext();
        networkManager = new TaskExecutor();
        dbHelper = new DbHelper(context, configuration.appName + ".db");
    }

    public Context getContext() {
        return context;
    }

    public TxConfiguration getConfig() {
        return config;
    }

    public TaskExecutor getNetworkManager() {
        return networkManager;
    }

    public static DbHelper getDbHelper() {
        return dbHelper;
    }
}
