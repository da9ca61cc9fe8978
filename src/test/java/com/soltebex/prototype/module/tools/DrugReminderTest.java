/*
 * Walks a logged-in patient through medication reminders under Robolectric, with the test backend
 * running. The patient adds a drug with a daily time, sees it listed, opens it and deletes it, and
 * the alarm fires into a notification and a notice list. Screens are chained by reading each
 * activity's started intent and building the target screen from it. Results are handed back by
 * hand through receiveResult, from the time picker to the add screen and from the add screen to
 * the list. Alarms and notifications are checked through their Robolectric shadows.
 */
package com.soltebex.prototype.module.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugHelperActivity;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugHelperAddActivity;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugHelperDetailActivity;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugHelperNoticeActivity;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugTimePickActivity;
import com.soltebex.prototype.module.tools.drughelper.view.NumberPickerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Add a drug reminder, view and delete it, the reminder's alarm and notification;
 * the reminders live in the app's local database.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugReminderTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class; the login in openReminders needs it.
        TestBackend.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected screen before building and fully setting up
        // that screen with it, so a wrong route fails here and not at a later lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap; ButterKnife takes the next tap once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView rv, int position) {
        // A measure spec of 0 is unspecified. Laying the list out at 480 by 2000 binds its rows;
        // without it findViewHolderForAdapterPosition gives null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ShadowAlarmManager alarms() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The patient's reminder list, reached from the tools screen. */
    private static DrugHelperActivity openReminders() {
        // Logs the patient in through the test backend. Without a login the drug entry opens login
        // instead, as the last test checks.
        TestBackend.login(false, "patient01", "123456");
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        click(tools.findViewById(R.id.sivDrug));
        return open(DrugHelperActivity.class, shadowOf(tools).getNextStartedActivity());
    }

    private static DrugHelperAddActivity openAdd(DrugHelperActivity list) {
        // The list starts the add screen for a result, so its intent is read from the for-result
        // queue.
        click(list.findViewById(R.id.title_right_image_one));
        return open(DrugHelperAddActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
    }

    /** Types a drug into the add screen's first row. */
    private static void typeDrug(DrugHelperAddActivity add, String name, String dose) {
        // Position 0 holds the time header, so the first drug row is at position 1.
        View row = row(add.findViewById(R.id.rvList), 1);
        ((TextView) row.findViewById(R.id.edtName)).setText(name);
        ((TextView) row.findViewById(R.id.edtContent)).setText(dose);
    }

    /** Picks the time on the time screen and brings it back to the add screen. */
    private static void pickTime(DrugHelperAddActivity add, int hour, int minute) {
        View header = row(add.findViewById(R.id.rvList), 0);
        click(header.findViewById(R.id.tvTime));
        // The time screen is started for a result. Its request intent is kept so the picker's
        // result can be matched back to it.
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        DrugTimePickActivity pick = open(DrugTimePickActivity.class, request);
        ((NumberPickerView) pick.findViewById(R.id.pickerHour)).setValue(hour);
        ((NumberPickerView) pick.findViewById(R.id.pickerMinute)).setValue(minute);
        // Confirm must finish the picker. Robolectric does not deliver results by itself, so the
        // picker's result code and intent are then passed to the add screen by hand.
        click(pick.findViewById(R.id.tvConfirm));
        assertTrue(pick.isFinishing());
        shadowOf(add).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** Adds a reminder through the add screen and returns to the reloaded list. */
    private static void addReminder(DrugHelperActivity list, String name, String dose, int hour, int minute) {
        DrugHelperAddActivity add = openAdd(list);
        typeDrug(add, name, dose);
        pickTime(add, hour, minute);
        // Saving finishes the add screen; the list reloads only once it receives that result
        // below.
        click(add.findViewById(R.id.tvPublic));
        assertTrue(add.isFinishing());
        // The result goes back under an intent that names the add screen, as the list's own
        // request did, and carries no data.
        shadowOf(list).receiveResult(new Intent(list, DrugHelperAddActivity.class),
                shadowOf(add).getResultCode(), null);
    }

    @Test
    public void patientAddsAReminderThatIsListedWithADailyAlarm() {
        DrugHelperActivity list = openReminders();
        assertEquals("用药提醒", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        DrugHelperAddActivity add = openAdd(list);
        typeDrug(add, "舍曲林片", "50mg");
        pickTime(add, 8, 30);
        // The picked 8 and 30 are shown zero-padded as 08:30, after the daily label.
        assertEquals("已选时间 每天 08:30",
                ((TextView) row(add.findViewById(R.id.rvList), 0).findViewById(R.id.tvTime)).getText().toString());

        click(add.findViewById(R.id.tvPublic));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Saving schedules an alarm on the elapsed-realtime wakeup clock. Its intent targets the
        // reminder broadcast receiver, named here by string.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.soltebex.prototype.module.tools.drughelper.receiver.DrugHelperNoticeBroadCast",
                fired.getComponent().getClassName());

        // Only after the OK result does the list reload and show the new reminder at row 0 with
        // its daily time.
        shadowOf(list).receiveResult(new Intent(list, DrugHelperAddActivity.class), Activity.RESULT_OK, null);
        View item = row(list.findViewById(R.id.rv), 0);
        assertEquals("舍曲林片", ((TextView) item.findViewById(R.id.tvDrugName)).getText().toString());
        assertEquals("每天 08:30", ((TextView) item.findViewById(R.id.tvDrugTip)).getText().toString());
    }

    @Test
    public void patientOpensAReminderAndDeletesItWithItsAlarm() {
        DrugHelperActivity list = openReminders();
        // The hour 21 and minute 5 are expected to show as 21:05 on the detail screen below.
        addReminder(list, "帕罗西汀片", "20mg", 21, 5);
        assertEquals(1, alarms().getScheduledAlarms().size());

        row(list.findViewById(R.id.rv), 0).performClick();
        DrugHelperDetailActivity detail = open(DrugHelperDetailActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView drugs = detail.findViewById(R.id.rvList);
        assertEquals("每天 21:05", ((TextView) row(drugs, 0).findViewById(R.id.tvTime)).getText().toString());
        // The adapter's data holds just the one drug; the time header at row 0 is not part of it.
        assertEquals(1, data(drugs).size());
        assertEquals("帕罗西汀片", ((TextView) row(drugs, 1).findViewById(R.id.tvName)).getText().toString());

        // A long press on the list row asks for confirmation. The positive button must delete the
        // reminder and cancel its alarm.
        row(list.findViewById(R.id.rv), 0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(data(list.findViewById(R.id.rv)).isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    private static java.util.List<?> data(RecyclerView rv) {
        // getData is the adapter's item list, which leaves out header rows.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void theAlarmNotifiesOpensTheReminderAndRearmsForTheNextDay() throws Exception {
        DrugHelperActivity list = openReminders();
        addReminder(list, "酸枣仁颗粒", "1袋", 7, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();

        // Fires the scheduled pending intent as the system would at the alarm time; idling
        // delivers the broadcast to the receiver.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken as the reminder's.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("用药提醒", shadowOf(notification).getContentTitle().toString());
        assertEquals("您该准时完成您的用药了", shadowOf(notification).getContentText().toString());
        ShadowAlarmManager.ScheduledAlarm next = alarms().getNextScheduledAlarm();
        assertNotNull(next);
        // The receiver arms the alarm again for the next day. 86400000 ms is 24 hours, less 1 s of
        // slack for the time spent in between.
        assertTrue(next.getTriggerAtMs() >= android.os.SystemClock.elapsedRealtime() + 86400000L - 1000);

        // The notice list shows the drug name and its daily time. Building the list a second time
        // must show nothing, because notices are marked read once listed.
        DrugHelperNoticeActivity notices = Robolectric.buildActivity(DrugHelperNoticeActivity.class).setup().get();
        assertEquals("酸枣仁颗粒 每天 07:00",
                ((TextView) row(notices.findViewById(R.id.rv), 0).findViewById(R.id.tvContent)).getText().toString());
        notices = Robolectric.buildActivity(DrugHelperNoticeActivity.class).setup().get();
        assertTrue("read once listed", data(notices.findViewById(R.id.rv)).isEmpty());

        // Tapping the notification must open this reminder's detail screen.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        DrugHelperDetailActivity detail = open(DrugHelperDetailActivity.class, open);
        RecyclerView drugs = detail.findViewById(R.id.rvList);
        assertEquals("每天 07:00", ((TextView) row(drugs, 0).findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void theAddScreenAsksForADrugAndATimeAndTheListAsksForLogin() {
        // No one has logged in yet, so the drug entry sends the user to login.
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        click(tools.findViewById(R.id.sivDrug));
        assertEquals(LoginActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());

        // Saving with nothing typed, then with a drug but no time, must show a different prompt
        // each time and never finish the screen or schedule an alarm.
        DrugHelperAddActivity add = openAdd(openReminders());
        click(add.findViewById(R.id.tvPublic));
        assertEquals("请填写完整的用药信息", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        typeDrug(add, "舍曲林片", "50mg");
        click(add.findViewById(R.id.tvPublic));
        assertEquals("请添加用药时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }
}
