/*
 * Static helpers that keep drug reminder alarms and their three database tables in step. Alarms
 * are cancelled through AlarmManager, using the reminder id as both the broadcast action and the
 * PendingIntent request code. The same id keys the rows deleted from the reminder, item and notice
 * tables. The notice helpers count, list and mark read the notice rows. Database errors are caught
 * and printed, so callers get a zero, an empty list or a silent no-op instead of an exception.
 */
package com.soltebex.prototype.module.tools.drughelper.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.soltebex.prototype.baselibrary.db.DBUtils;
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
     * 取消闹钟
     */
    public static void cancelNotification(Context context, int alarmId) {
        Intent intent = new Intent(context.getApplicationContext(), DrugHelperNoticeBroadCast.class);
        // Android matches a PendingIntent by request code and by the intent's action and
        // component. An alarm is therefore found and cancelled only if it was registered with this
        // same id in both places.
        intent.setAction("" + alarmId);
        PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), alarmId, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If the alarm service is unavailable, nothing is cancelled and no error is raised.
        if(am != null){
            am.cancel(sender);
        }
    }

    /**
     * 删除数据表数据
     */
    public static void deleteHelperData(int alarmId) {
        // The three deletes run one after another. If one throws, the tables after it keep their
        // rows for this id and the error is only printed.
        try {
            //删除DrugHelperBean表
            DBUtils.getDb().delete(DrugHelperBean.class, WhereBuilder.b("id", "=", alarmId));
            //删除DrugHelperItemBean表
            DBUtils.getDb().delete(DrugHelperItemBean.class, WhereBuilder.b("parentId", "=", alarmId));
            //删除DrugHelperNoticeBean表
            DBUtils.getDb().delete(DrugHelperNoticeBean.class, WhereBuilder.b("drugId", "=", alarmId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消闹钟
     */
    public static void cancelAllNotification(Context context) {
        try {
            List<DrugHelperBean> helperBeans = DBUtils.getDb().selector(DrugHelperBean.class).findAll();
            // A null result is treated like an empty table, giving a size of 0 and skipping the
            // loop.
            int size = helperBeans == null ? 0 : helperBeans.size();
            DrugHelperBean itemBean;
            for (int i = 0; i < size; i++) {
                // 逐个取消闹钟
                itemBean = helperBeans.get(i);
                // Only reminders that still have a row are cancelled, so this must run before
                // deleteAllHelperData clears the table; the other order would leave the alarms
                // scheduled.
                DrugHelperUtils.cancelNotification(context, itemBean.getId());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除所有数据表数据
     */
    public static void deleteAllHelperData() {
        try {
            //删除DrugHelperBean表
            DBUtils.getDb().delete(DrugHelperBean.class);
            //删除DrugHelperItemBean表
            DBUtils.getDb().delete(DrugHelperItemBean.class);
            //删除DrugHelperNoticeBean表
            DBUtils.getDb().delete(DrugHelperNoticeBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询数据库中未读提醒的数量
     */
    public static int getUnreadNoticeSize() {
        int size = 0;
        try {
            // Counts by loading every row whose read column is false and taking the list size. Any
            // exception leaves the count at 0.
            List<DrugHelperNoticeBean> helperBeans = DBUtils.getDb().selector(DrugHelperNoticeBean.class)
                    .where(WhereBuilder.b("read", "=", false))
                    .findAll();
            if (helperBeans != null) {
                size = helperBeans.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 查询数据库中的未读提醒列表
     */
    public static List<DrugHelperNoticeBean> getNoticeList() {
        List<DrugHelperNoticeBean> helperBeans = new ArrayList<>();
        try {
            // If the query throws, the initial empty list is kept. A null result is replaced
            // below, so callers never receive null.
            helperBeans = DBUtils.getDb().selector(DrugHelperNoticeBean.class)
                    .where(WhereBuilder.b("read", "=", false))
                    .findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (helperBeans==null) {
            helperBeans=new ArrayList<>();
        }
        return helperBeans;
    }

    /**
     * 点击后修改提醒未读变为已读
     */
    public static void setNoticeRead(String drugId) {
        try {
            List<DrugHelperNoticeBean> helperBeans = DBUtils.getDb().selector(DrugHelperNoticeBean.class)
                    .where(WhereBuilder.b("drugId", "=", drugId))
                    .findAll();
            if (helperBeans != null && helperBeans.size() > 0) {
                // Only the first notice with this drugId is changed; any other rows with the same
                // drugId keep their read flag.
                DrugHelperNoticeBean bean = helperBeans.get(0);
                if (bean != null) {
                    bean.setNoticeRead(true);
                    // Writes the changed bean back to its row.
                    DBUtils.getDb().saveOrUpdate(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
