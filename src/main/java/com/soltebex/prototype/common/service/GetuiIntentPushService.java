/*
 * Receives Getui push callbacks and turns pass-through messages into local actions. For each
 * payload it parses a NoticeMessageBean from JSON, stores it through NoticeMessageStore, and may
 * open a full-screen dialog activity. Arriving notifications only post an UpdateRedDotEvent on
 * EventBus. The other callbacks take no action.
 */
package com.soltebex.prototype.common.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.soltebex.prototype.common.model.NoticeMessageBean;
import com.soltebex.prototype.data.push.notice.NoticeMessageStore;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.prototype.module.videoconferencing.DialogActivity;
import com.soltebex.prototype.module.videoconferencing.DialogActivity2;
import com.soltebex.txutils.log.Logger;
import com.soltebex.txutils.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public class GetuiIntentPushService extends GTIntentService {

    /**
     * The check is strictly greater than M (API 23), so it is true from API 24 upward.
     */
    public static boolean isAndroidNOrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Logger.log("onReceiveClientId -> clientid = " + s,new Object[0]);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform default charset. A null payload is
        // ignored.
        byte[] bytes = msg.getPayload();
        if (msg.getPayload() != null) {
            String data = new String(bytes);
            Logger.log("透传消息" + data);
            NoticeMessageBean message = JsonUtils.fromJson(data, NoticeMessageBean.class);
            // The message is stored before any dialog is chosen, so it is kept even when no
            // activity is started.
            NoticeMessageStore.save(message);
            String title = message.getContent();
            // Both checks below run independently, so one message can start both DialogActivity
            // and DialogActivity2.
            if (!TextUtils.isEmpty(message.getTalkType())) {
                if (isAndroidNOrLater()) {
                    Intent dialogIntent = new Intent(getApplicationContext(), DialogActivity.class);
                    // The "ID" extra carries the value of getVedioId for DialogActivity to read.
                    dialogIntent.putExtra("ID", message.getVedioId());
                    // NEW_TASK is needed because the activity is started from a service context
                    // rather than an activity.
                    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialogIntent);
                }
            }
            // Matches the whole content text exactly. Any other wording, even slightly different,
            // starts no dialog here.
            if ("您有一个预约会谈即将开始".equals(title)) {
                if (isAndroidNOrLater()) {
                    Intent dialogIntent = new Intent(getApplicationContext(), DialogActivity2.class);
                    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialogIntent);
                }
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        // Posts a bare UpdateRedDotEvent for every arriving notification. The notification's
        // content is not read.
        EventBus.getDefault().post(new UpdateRedDotEvent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

}
