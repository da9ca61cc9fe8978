/*
 * Runs a self-repeating medication reminder driven by alarm broadcasts. When an alarm fires,
 * onReceive looks up the reminder whose action equals the intent's action. For non-doctor users it
 * posts a notification, arms the next exact alarm for this same receiver, and stores a notice row.
 * Each firing therefore schedules the following one, and the chain ends whenever a firing finds no
 * reminder, the user is a doctor, or the platform is older than KitKat. The alarm's action and its
 * request code (the reminder id) identify it for later cancellation.
 */
package com.soltebex.prototype.module.tools.drughelper.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import androidx.core.app.NotificationCompat;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.prototype.common.db.DrugHelperNoticeBean;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugHelperDetailActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.log.Logger;

import java.text.SimpleDateFormat;

public class DrugHelperNoticeBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("用药通知：" + intent.getAction());
        DrugHelperBean drugHelperBean = null;
        try {
            // The intent action is the only lookup key. A DbException leaves the bean null, so
            // nothing is shown or rescheduled.
            drugHelperBean = (DrugHelperBean) DbProvider.getDb().selector(DrugHelperBean.class).where(WhereBuilder.create("action", "=", intent.getAction())).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Skipping here also skips rescheduling, so a doctor session or a deleted reminder ends
        // the alarm chain.
        if (!UserSession.isDoctor() && drugHelperBean != null)
            scheduleNotice(context, drugHelperBean);
    }

    public void scheduleNotice(Context context, DrugHelperBean drugHelperBean) {
        if (drugHelperBean == null)
            return;

        // The notification is posted before the next alarm is armed, so each firing shows one
        // reminder.
        sendNotification(context, drugHelperBean);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent newIntent = new Intent(context, DrugHelperNoticeBroadCast.class);
        newIntent.setAction(drugHelperBean.getAction());
        // The request code and action must match exactly when cancelling, because
        // AlarmManager.cancel only matches an equal intent with the same request code.
        // FLAG_IMMUTABLE is only available from M, so 0 is used before that.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, drugHelperBean.getId(), newIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        if (alarmManager != null) {
            // ELAPSED_REALTIME_WAKEUP counts from boot, ignores wall-clock changes and wakes the
            // device; afterTimeValue is added as milliseconds, so 3600000 fires one hour later.
            // From M, the allow-while-idle variant still fires in Doze; below KitKat no alarm is
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + drugHelperBean.getAfterTimeValue(), pIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + drugHelperBean.getAfterTimeValue(), pIntent);
            }
        }
        try {
            String dateFormat = "yyyy-MM-dd HH:mm:ss";
            // A new SimpleDateFormat is built per call, in the device's default locale and time
            // zone.
            String now = new SimpleDateFormat(dateFormat).format(System.currentTimeMillis());
            DrugHelperNoticeBean noticeBean = new DrugHelperNoticeBean();
            // drugId holds the reminder's action string, which markNoticeRead and
            // deleteDrugHelperData later match on.
            noticeBean.setDrugId(drugHelperBean.getAction());
            // The stored text is the drug content followed by " 每天 " and the dose time.
            noticeBean.setContent(drugHelperBean.getDrugContent() + " 每天 " + drugHelperBean.getDrugTime());
            noticeBean.setCreateTime(now);
            DbProvider.getDb().save(noticeBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void sendNotification(Context context, DrugHelperBean drugHelperBean) {
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("用药提醒")
                .setContentTitle("用药提醒")
                .setContentText("您该准时完成您的用药了")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(createDetailPendingIntent(context, drugHelperBean, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        // This replaces the entire flags field, leaving only auto-cancel set.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        if (mNotifyMgr != null)
            mNotifyMgr.notify(drugHelperBean.getId(), notification);
    }

    private PendingIntent createDetailPendingIntent(Context context, DrugHelperBean drugHelperBean, int flag) {
        Intent intent = new Intent(context, DrugHelperDetailActivity.class);
        // A null bean yields an empty tag extra and request code -1.
        intent.putExtra("key_1", drugHelperBean == null ? "" : drugHelperBean.getDrugTag());
        return PendingIntent.getActivity(context, drugHelperBean == null ? -1 : drugHelperBean.getId(), intent, flag);
    }
}
