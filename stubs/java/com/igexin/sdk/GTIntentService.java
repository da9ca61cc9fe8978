/*
 * Stand-in for Getui's intent service: the app's subclass gets the client id when it starts, and
 * each pass-through message and notification PushManager delivers (extras of its start intent).
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onReceiveClientId(this, PushManager.getInstance().getClientid(this));
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(PushManager.EXTRA_PAYLOAD);
        if (payload != null) {
            onReceiveMessageData(this, new GTTransmitMessage(payload));
        }
        if (intent != null && intent.getBooleanExtra(PushManager.EXTRA_NOTIFICATION, false)) {
            onNotificationMessageArrived(this, new GTNotificationMessage());
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Neither this callback nor the online-state, command-result or notification-click callbacks
     * below is called in this stub, unlike the Getui SDK, which delivers each to the service.
     */
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
