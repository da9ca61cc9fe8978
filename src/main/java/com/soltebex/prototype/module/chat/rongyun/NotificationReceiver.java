/*
 * Receives push notification arrival and click events and logs each message in string form. Both
 * handlers return false without any other action.
 */
package com.soltebex.prototype.module.chat.rongyun;

import android.content.Context;

import com.soltebex.txutils.db.util.DebugLog;
import com.soltebex.txutils.util.CollectionUtils;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {
    /**
     * A public no-argument constructor lets the Android system instantiate this receiver when it
     * is declared in the manifest.
     */
    public NotificationReceiver() {
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        DebugLog.log("JJJonNotificationMessageArrived" + CollectionUtils.stringify(message));
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        DebugLog.log("JJJonNotificationMessageClicked" + CollectionUtils.stringify(message));
        return false;
    }
}
