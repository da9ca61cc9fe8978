/*
 * Wraps a Retrofit call so that its HttpCallback hooks run through the TaskExecutor held by the
 * network manager, not on Retrofit's callback thread. enqueue posts onStart to that executor and
 * then enqueues the Retrofit call. Each outcome then posts one task that runs onResponse or
 * onFailure, followed by onFinish in the same task. cancel and isCanceled pass straight through to
 * the wrapped call.
 */
package com.soltebex.txutils.network;

import android.os.Handler;
import android.os.Looper;

import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.executor.TaskExecutor;
import com.soltebex.txutils.request.TxCall;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 主线程调用
 */
public class MainThreadCall<T> implements TxCall<T> {
    private Handler mainHandler;
    private final retrofit2.Call<T> call;

    public MainThreadCall(retrofit2.Call<T> call){
        mainHandler = new Handler(Looper.getMainLooper());
        this.call = call;
    }

    /**
     * 异步调用
     */
    public void enqueue(final HttpCallback<T> callback){
        // onStart is handed to the executor before the request is enqueued, but whether it runs
        // before the outcome task depends on how that executor orders its tasks.
        final TaskExecutor taskExecutor = TxManager.getInstance().getNetworkManager();
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onStart(call);
            }
        });
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final retrofit2.Call<T> call, final Response<T> response) {
                taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(call, response);
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onFailure(final retrofit2.Call<T> call, final Throwable t) {
                taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, t);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /**
     * 停止
     */
    public void cancel(){
        call.cancel();
    }

    public boolean isCanceled(){
        return call.isCanceled();
    }
}
