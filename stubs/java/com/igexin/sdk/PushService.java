/*
 * Stand-in for Getui's push service: the process that keeps the push connection. Where the system
 * property getui.server.url names Getui's side (the backend stand-in plays it), it asks there every
 * second for the pushes waiting for this client and hands each to the app's intent service.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PushService extends Service {
    private volatile boolean connected;

    @Override
    public void onCreate() {
        super.onCreate();
        String server = System.getProperty("getui.server.url");
        if (server == null) {
            return;
        }
        connected = true;
        String pull = server + "getui/pull?cid=" + PushManager.getInstance().getClientid(this);
        Handler main = new Handler(Looper.getMainLooper());
        Thread connection = new Thread(() -> {
            while (connected) {
                try (InputStream in = new URL(pull).openStream()) {
                    JSONArray pushes = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    for (int i = 0; i < pushes.length(); i++) {
                        JSONObject push = pushes.getJSONObject(i);
                        main.post(() -> deliver(push));
                    }
                } catch (IOException | JSONException e) {
                    // no answer this time: asked again below
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "getui-push");
        connection.setDaemon(true);
        connection.start();
    }

    private void deliver(JSONObject push) {
        String payload = push.optString("payload", null);
        if (payload != null) {
            PushManager.getInstance().deliverTransmitMessage(this, payload.getBytes(StandardCharsets.UTF_8));
        } else {
            PushManager.getInstance().deliverNotificationMessage(this);
        }
    }

    @Override
    public void onDestroy() {
        connected = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
