/*
 * Stand-in for RongCloud's PushMessageReceiver: the app's receiver (declared in its manifest)
 * gets push notifications as broadcasts with the action MESSAGE_ARRIVED or MESSAGE_CLICKED and
 * the extras "title", "content", "conversationType" and "targetId", and hands them to the two
 * callbacks. The stand-in has no push server; a test may send such a broadcast.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("conversationType"),
                intent.getStringExtra("targetId"));
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        }
    }

    /**
     * @return true when the app has shown the notification itself
     */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /**
     * @return true when the app has handled the click itself
     */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
