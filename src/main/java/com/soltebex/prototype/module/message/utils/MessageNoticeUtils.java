/*
 * Turns a received message bean into a system notification. showNotice picks a title from the type
 * code, showNotification builds and posts the notification with the context from TxManager, and
 * getDefaultIntent builds the tap action that opens the message detail screen with the title and
 * type as extras. The detail id is both the notification id and the pending intent's request code,
 * so a later message with the same id replaces the earlier notification.
 */
package com.soltebex.prototype.module.message.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.soltebex.prototype.R;
import com.soltebex.prototype.common.model.NoticeMessageBean;
import com.soltebex.prototype.module.message.activity.MessageDetailActivity;
import com.soltebex.txutils.TxManager;

public class MessageNoticeUtils {

    public static void showNotice(NoticeMessageBean bean) {
        if (bean == null) {
            return;
        }
        String msgType = bean.getMsgType();
        int id = bean.getMsgDetailId();
        String content = bean.getContent();
        // A null msgType makes the string switch throw NullPointerException, and unlisted codes
        // post nothing. Codes 0-1 and 1-1 share a title, as do 0-3 and 1-2.
        switch (msgType) {
            case "0-1":
                showNotification("问卷随访", id, content, "0-1");
                break;
            case "0-2":
                showNotification("社区消息", id, content, "0-2");
                break;
            case "0-3":
                showNotification("问答消息", id, content, "0-3");
                break;
            case "1-1":
                showNotification("问卷随访", id, content, "1-1");
                break;
            case "1-2":
                showNotification("问答消息", id, content, "1-2");
                break;
        }
    }

    private static void showNotification(String title, int id, String content, String type) {
        Context context = TxManager.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("消息通知")
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(getDefaultIntent(context, id, title, type))
                .setAutoCancel(true)
                .build();

        // Assigning the field replaces every flag the builder set, leaving auto-cancel as the only
        // one.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // getSystemService can return null, and in that case the notification is silently dropped.
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    private static PendingIntent getDefaultIntent(Context context, int id, String title, String type) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", type);
        // FLAG_CANCEL_CURRENT discards any earlier pending intent with the same request code, so a
        // tap always carries the newest extras. FLAG_IMMUTABLE is added only from API 23 on, where
        // it exists.
        return PendingIntent.getActivity(context, id, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
