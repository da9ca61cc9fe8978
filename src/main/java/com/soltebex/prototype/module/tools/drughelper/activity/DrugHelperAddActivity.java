/*
 * Collects one or more drug name and number rows plus a daily time, saves them to the database and
 * schedules an alarm that fires DrugHelperNoticeBroadCast. The time comes from
 * DrugTimePickActivity, whose result replaces currentBean and fills the header text. Saving
 * requires every row to be filled and that text to be non-empty. saveDrug writes the
 * DrugHelperBean first, reads back an id, and stamps it into the action and tag columns and into
 * each DrugHelperItemBean as parentId. scheduleNotice then sets the alarm and returns RESULT_OK to
 * the list screen.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.baselibrary.view.decoration.ColorDividerDecoration;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.prototype.common.db.DrugHelperItemBean;
import com.soltebex.prototype.module.tools.drughelper.adapter.DrugAddAdapter;
import com.soltebex.prototype.module.tools.drughelper.receiver.DrugHelperNoticeBroadCast;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.db.util.KeyValue;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DrugHelperAddActivity extends BaseActivity {

    @BindView(R.id.tvPublic)
    TextView tvPublic;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private DrugAddAdapter adapter;
    /**
     * Backing list of the adapter, changed directly with manual notify calls; deletion refuses to
     * remove the last item, so it never drops below one.
     */
    private List<DrugHelperItemBean> drugItems = new ArrayList<>();
    private TextView timeView;
    /**
     * Holds the chosen day, hour and minute; the picker's result replaces it, and saveDrug fills
     * in the content and time.
     */
    private DrugHelperBean currentBean;
    /**
     * Tag for the saved reminder; stays empty until saveDrug sets it to the saved row's id.
     */
    private String tagId = "";

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DrugHelperAddActivity.class), requestCode);
    }

    /**
     * Request code for the time picker, matched in onActivityResult.
     */
    public final static Integer REQUEST_CODE_TIME = 100;

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {

        currentBean = new DrugHelperBean();
        drugItems.add(new DrugHelperItemBean()); // 默认显示添加一排药物
        // 设置header
        View headerView = getLayoutInflater().inflate(R.layout.tools_item_drug_add_header, null);
        timeView = (TextView) headerView.findViewById(R.id.tvTime);
        // The current bean goes to the picker so it can come back with the chosen time set.
        timeView.setOnClickListener(v -> DrugTimePickActivity.start(this, currentBean, REQUEST_CODE_TIME.intValue()));
        // 设置footer
        View footerView = getLayoutInflater().inflate(R.layout.tools_item_drug_add_footer, null);
        TextView tvAddDrug = (TextView) footerView.findViewById(R.id.tvAddDrug);
        tvAddDrug.setOnClickListener(v -> {
            // A new row may be added only when all existing rows are filled. The header shifts
            // adapter positions by one, so the new item at data index size-1 sits at adapter
            // position size, e.g. 2 when the list grows to two items.
            if (!checkItemsFilled()) return;
            drugItems.add(new DrugHelperItemBean());
            adapter.notifyItemInserted(drugItems.size());
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new ColorDividerDecoration(this, 1, 10, androidx.core.content.ContextCompat
                .getColor(this, R.color.line_c)));
        adapter = new DrugAddAdapter(drugItems);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new androidx.appcompat.app.AlertDialog.Builder(DrugHelperAddActivity.this).setTitle("删除")
                        .setMessage("确认删除用药")
                        .setPositiveButton("确认", (dialog, which) -> {
                            // The listener's position is a data index; the header view makes the
                            // removed row's adapter position one higher. The last remaining row
                            // cannot be deleted.
                            if (drugItems.size() > 1) {
                                drugItems.remove(position);
                                DrugHelperAddActivity.this.adapter.notifyItemRemoved(position + 1);
                            } else {
                                ToastUtils.show("至少保留一条用药信息");
                            }
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.cancel()).show();
                return false;
            }
        });

        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_activity_drug_add;
    }

    @OnClick(R.id.ivClose)
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.tvPublic})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPublic:
                // Item rows are checked before the time, so each tap shows at most one toast.
                if (!checkItemsFilled()) return;
                if (!checkTimeSet()) return;
                saveDrug(); // 保存药物
                break;
        }
    }

    /**
     * Fails on the first row whose name or number is empty and shows a toast; an empty list
     * passes.
     */
    public boolean checkItemsFilled() {
        for (int i = 0; i < drugItems.size(); i++) {
            if (TextUtils.isEmpty(drugItems.get(i).getDrugName()) || TextUtils.isEmpty(drugItems.get(i).getDrugNumber())) {
                ToastUtils.show("请填写完整的用药信息");
                return false;
            }
        }
        return true;
    }

    public boolean checkTimeSet() {
        // Only onActivityResult writes this header text, after a time is picked, so non-empty text
        // stands for a chosen time.
        if (TextUtils.isEmpty(timeView.getText().toString())) {
            ToastUtils.show("请添加用药时间");
            return false;
        }
        return true;
    }

    /**
     * 保存药物 存取数据库并且设置定时任务
     */
    private void saveDrug() {

        // 拼合药物内容字符串
        StringBuilder sb = new StringBuilder();
        // Joins drug names with commas and no trailing comma, e.g. names A and B give "A,B"; the
        // numbers are not part of this string.
        for (int i = 0; i < drugItems.size(); i++) {
            if (i == drugItems.size() - 1) sb.append(drugItems.get(i).getDrugName());
            else {
                sb.append(drugItems.get(i).getDrugName()).append(","); // 以逗号隔开药物信息
            }
        }
        final String drugContent = sb.toString(); // 获取每一条药物的名称字符串
        // Built from the hour and minute strings as picked, e.g. "8" and "30" give "8:30".
        final String drugTime = currentBean.getHour() + ":" + currentBean.getMinute();

        // 86400000 ms is 24 × 60 × 60 × 1000, one day.
        currentBean.setAfterTimeValue(86400000); // 设置服药时间为每天 即86400000毫秒
        currentBean.setDrugContent(drugContent);
        currentBean.setDrugTime(drugTime);

        String drugPrimaryKey = "";
        try {
            // 1、保存药物时间信息
            DbProvider.getDb().save(currentBean);
            // The row read back here supplies the id used as the reminder's key. Its action column
            // is set to that id, and its tag column to tagId, which on the first save equals the
            // same id.
            DrugHelperBean dbBean = DbProvider.getDb().selector(DrugHelperBean.class).orderBy("id", true).findFirst();
            if (dbBean != null) {
                drugPrimaryKey = String.valueOf(dbBean.getId());
                if (TextUtils.isEmpty(tagId)) tagId = drugPrimaryKey;
                DbProvider.getDb().update(DrugHelperBean.class, WhereBuilder.build("id", "=", dbBean.getId()),
                        new KeyValue("action", dbBean.getId()), new KeyValue("tag", tagId));
            }

            // 2、保存药物具体信息
            for (int i = 0; i < drugItems.size(); i++) {
                // Each drug item is linked to the reminder row through parentId, which the detail
                // screen queries by.
                int parentId = Integer.valueOf(drugPrimaryKey);
                drugItems.get(i).setParentId(parentId);
                DbProvider.getDb().saveOrUpdate(drugItems.get(i));
            }
        } catch (DbException e) {
            // Any database failure shows a toast and returns before an alarm is scheduled, leaving
            // the screen open.
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        }

        // Reached only when every database write above succeeded.
        scheduleNotice(drugPrimaryKey, currentBean.getHour(), currentBean.getMinute());
    }

    /**
     * 设置用药提醒定时通知
     * 提醒通知广播接收实现见 DrugHelperNoticeBroadCast.java
     *
     * @param primaryKey DrugHelperBean主键
     * @param hour       提醒小时
     * @param minute     提醒分钟
     */
    private void scheduleNotice(String primaryKey, String hour, String minute) {

        // Both clocks are read together so the wall-clock delay can be turned into an
        // elapsed-realtime trigger.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long systemTime = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        // 根据用户选择时间初始化Calendar
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Setting the zone after the millis keeps the same instant, so the hour and minute below
        // are read as GMT+8 whatever the device zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour));
        calendar.set(Calendar.MINUTE, Integer.valueOf(minute));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long selectTime = calendar.getTimeInMillis();

        // 如果当前时间大于设置的时间，那么就从第二天的设定时间开始
        if (systemTime > selectTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            selectTime = calendar.getTimeInMillis();
        }
        // Worked case: at 20:00 with 08:30 chosen, today's 08:30 has passed, so the trigger moves
        // to tomorrow at 08:30. The delay is 12.5 hours (45,000,000 ms), added to elapsedRealtime,
        // so later wall-clock changes do not shift it.
        long selectAlarmTime = elapsedRealtime + (selectTime - systemTime);

        AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, DrugHelperNoticeBroadCast.class);
        // The action and the request code are both the primary key, so each reminder gets its own
        // PendingIntent and one alarm does not replace another. Deletion passes the same row id to
        // DrugHelperUtils.cancelAlarm.
        intent.setAction(primaryKey); // 给intent设置action
        PendingIntent pi = PendingIntent.getBroadcast(this, Integer.valueOf(primaryKey), intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        if (am != null) {
            // 根据版本设置api
            if (Build.VERSION.SDK_INT >= 23) {
                am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, selectAlarmTime, pi);
            } else if (Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, selectAlarmTime, pi);
            } else {
                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, selectAlarmTime, AlarmManager.INTERVAL_DAY, pi);
            }
        }
        ToastUtils.toast(this, "添加成功");
        // RESULT_OK makes DrugHelperActivity refresh its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_TIME.intValue() == requestCode) { // 设置提醒时间回传
            if (RESULT_OK == resultCode) {
                // The picker returns the bean under "key_1" with day, hour and minute set, and it
                // becomes currentBean for the save.
                currentBean = (DrugHelperBean) data.getSerializableExtra("key_1");
                String timeTips = "已选时间 " + currentBean.getDay() + " " + currentBean.getHour() + ":"
                        + currentBean.getMinute();
                timeView.setText(timeTips);
            }
        }
    }
}
