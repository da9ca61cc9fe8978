/*
 * Stand-in for Getui's push SDK (no registry serves it): hands out a client id, kept across
 * restarts, starts the app's push services, and delivers the pass-through messages and
 * notifications its PushService fetches to the registered intent service.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String EXTRA_PAYLOAD = "getui_payload";
    static final String EXTRA_NOTIFICATION = "getui_notification";
    private static final PushManager instance = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentService = intentService;
        context.startService(new Intent(context, intentService));
    }

    /**
     * What Getui does when the app's server pushes a pass-through message to this client: the
     * registered intent service receives the payload. PushService calls it; the app never does.
     */
    public void deliverTransmitMessage(Context context, byte[] payload) {
        context.startService(new Intent(context, intentService).putExtra(EXTRA_PAYLOAD, payload));
    }

    /**
     * What Getui does when the app's server pushes a notification to this client: it shows it and
     * tells the registered intent service that it arrived. PushService calls it; the app never does.
     */
    public void deliverNotificationMessage(Context context) {
        context.startService(new Intent(context, intentService).putExtra(EXTRA_NOTIFICATION, true));
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientId", id).apply();
        }
        return id;
    }
}
