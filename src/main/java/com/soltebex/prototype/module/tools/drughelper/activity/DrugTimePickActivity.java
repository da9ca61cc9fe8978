/*
 * Lets the user pick a day, hour and minute and returns them to the caller. The caller's
 * DrugHelperBean arrives under "key_1", or a new one is made if it is absent. On confirm the three
 * picker values are written into it, and it goes back under the same key with RESULT_OK.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.prototype.module.tools.drughelper.view.NumberPickerView;

/**
 * 用药时间设置
 */

public class DrugTimePickActivity extends BaseTitleActivity {

    @BindView(R.id.pickerHalfDay)
    NumberPickerView mDayPicker;
    @BindView(R.id.pickerHour)
    NumberPickerView mHourPicker;
    @BindView(R.id.pickerMinute)
    NumberPickerView mMinutePicker;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private DrugHelperBean bean;


    public static void start(Activity activity, DrugHelperBean bean, int requestCode) {
        Intent intent = new Intent(activity, DrugTimePickActivity.class);
        intent.putExtra("key_1", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_activity_drug_time_pick;
    }

    @Override
    public void initViews() {
        // Read in initViews so the bean exists before any confirm tap.
        bean = (DrugHelperBean) getIntent().getSerializableExtra("key_1");
        if (bean == null) bean = new DrugHelperBean();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tvConfirm)
    public void onViewClick(View view) {

        // Values are the pickers' displayed strings; the add screen later parses hour and minute
        // with Integer.valueOf, so those two pickers must show digit strings.
        String day = mDayPicker.getContentByCurrValue();
        String hour = mHourPicker.getContentByCurrValue();
        String minute = mMinutePicker.getContentByCurrValue();

        bean.setDay(day);
        bean.setHour(hour);
        bean.setMinute(minute);

        Intent intent = new Intent();
        intent.putExtra("key_1", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getTitle2() {
        return "设置时间";
    }
}
