package com.soltebex.txutils.network.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the network callbacks on the main thread, in the order they were handed in.
 */
public class TaskExecutor implements Executor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        mainHandler.post(task);
    }
}
