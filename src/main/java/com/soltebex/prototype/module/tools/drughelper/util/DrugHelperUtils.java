/*
 * Static helpers over the medication reminder tables: cancelling their alarms, deleting reminder
 * rows with their items and notices, and counting, listing or marking unread notices. Database
 * errors are caught and printed, so callers get 0, an empty list or a silent no-op instead of an
 * exception. The alarm cancellation reads reminder ids from the database. cancelAllAlarms
 * therefore has to run before deleteAllDrugHelperData, or no ids remain to cancel.
 */
package com.soltebex.prototype.module.tools.drughelper.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.prototype.common.db.DrugHelperItemBean;
import com.soltebex.prototype.common.db.DrugHelperNoticeBean;
import com.soltebex.prototype.module.tools.drughelper.receiver.DrugHelperNoticeBroadCast;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

public class DrugHelperUtils {

    /**
     * Rebuilds the pending intent with request code id and action equal to id's decimal text. It
     * cancels only an alarm scheduled with that same request code and action, using the same
     * flags.
     */
    public static void cancelAlarm(Context context, int id) {
        Intent intent = new Intent(context.getApplicationContext(), DrugHelperNoticeBroadCast.class);
        intent.setAction(id + "");
        PendingIntent pIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pIntent);
        }
    }

    /**
     * Removes the reminder by id, its items by parentId, and its notices by drugId compared with
     * the int id. If an earlier delete throws, the later ones are skipped.
     */
    public static void deleteDrugHelperData(int id) {
        try {
            DbProvider.getDb().delete(DrugHelperBean.class, WhereBuilder.create("id", "=", id));
            DbProvider.getDb().delete(DrugHelperItemBean.class, WhereBuilder.create("parentId", "=", id));
            DbProvider.getDb().delete(DrugHelperNoticeBean.class, WhereBuilder.create("drugId", "=", id));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list counts as empty. A DbException stops the loop, leaving any later alarms armed.
     */
    public static void cancelAllAlarms(Context context) {
        try {
            List<DrugHelperBean> drugHelperBeans = DbProvider.getDb().selector(DrugHelperBean.class).findAll();
            int size = drugHelperBeans == null ? 0 : drugHelperBeans.size();
            for (int i = 0; i < size; i++) {
                cancelAlarm(context, drugHelperBeans.get(i).getId());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears rows only and leaves armed alarms alone; run cancelAllAlarms first while the ids
     * still exist.
     */
    public static void deleteAllDrugHelperData() {
        try {
            DbProvider.getDb().deleteAll(DrugHelperBean.class);
            DbProvider.getDb().deleteAll(DrugHelperItemBean.class);
            DbProvider.getDb().deleteAll(DrugHelperNoticeBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts notices whose read column is false. Any exception, or a null result, gives 0.
     */
    public static int getUnreadCount() {
        try {
            List<DrugHelperNoticeBean> drugHelperNoticeBeans = DbProvider.getDb().selector(DrugHelperNoticeBean.class).where(WhereBuilder.create("read", "=", false)).findAll();
            if (drugHelperNoticeBeans != null)
                return drugHelperNoticeBeans.size();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static List<DrugHelperNoticeBean> getUnreadNotices() {
        // Never returns null: a failed or null query falls back to a fresh empty list.
        List<DrugHelperNoticeBean> drugHelperNoticeBeans = new ArrayList<>();
        try {
            drugHelperNoticeBeans = DbProvider.getDb().selector(DrugHelperNoticeBean.class).where(WhereBuilder.create("read", "=", false)).findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drugHelperNoticeBeans == null ? new ArrayList<DrugHelperNoticeBean>() : drugHelperNoticeBeans;
    }

    /**
     * Only the first notice matching drugId is marked read. With three unread notices for one
     * reminder, the unread count drops from 3 to 2.
     */
    public static void markNoticeRead(String drugId) {
        try {
            List<DrugHelperNoticeBean> beans = DbProvider.getDb().selector(DrugHelperNoticeBean.class).where(WhereBuilder.create("drugId", "=", drugId)).findAll();
            DrugHelperNoticeBean noticeBean;
            if (beans != null && beans.size() > 0) {
                noticeBean = beans.get(0);
                if (noticeBean != null) {
                    noticeBean.setNoticeRead(true);
                    DbProvider.getDb().update(noticeBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
