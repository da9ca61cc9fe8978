/*
 * Confirms an appointment with an expert for one schedule slot. initView reads the expert and
 * schedule from serializable extras and shows them next to the logged-in patient's details;
 * initData fetches the bookable time sources for that schedule. The sources are placed in a
 * SourcePickerPopup. Choosing one sets selectedSource and shows its time range, and tapping the
 * time field calls showPopupWindow() on that popup. Submitting is refused until a source is chosen; otherwise
 * patient, schedule and time fields are posted, and the screen closes on success.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertDetailBean;
import com.soltebex.prototype.http.service.ApiService;
import com.soltebex.prototype.widget.popup.appoint.SourcePickerPopup;
import com.soltebex.prototype.module.appoint.model.ScheduleBean;
import com.soltebex.prototype.module.appoint.model.SourceBean;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointActivity extends BaseLoginTitleActivity {

    @BindView(R.id.iv_appoint_avatar)
    ImageView ivAppointAvatar;
    @BindView(R.id.tv_appoint_doctor_name)
    TextView tvAppointDoctorName;
    @BindView(R.id.tv_appoint_title)
    TextView tvAppointTitle;
    @BindView(R.id.tv_appoint_hospital)
    TextView tvAppointHospital;
    @BindView(R.id.tv_appoint_dept)
    TextView tvAppointDept;
    @BindView(R.id.tv_appoint_date)
    TextView tvAppointDate;
    @BindView(R.id.tv_appoint_fee)
    TextView tvAppointFee;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_appoint_name)
    TextView tvAppointName;
    @BindView(R.id.tv_appoint_card_number)
    TextView tvAppointCardNumber;
    @BindView(R.id.tv_appoint_phone)
    TextView tvAppointPhone;
    @BindView(R.id.tv_appoint_type)
    TextView tvAppointType;
    /**
     * Null until the sources request succeeds, so tapping the time field before then has no
     * effect.
     */
    private SourcePickerPopup sourcePopup;
    private ScheduleBean schedule;
    private TxPatient patient;
    /**
     * Set only by the popup listener; submitAppointment checks it before building the request.
     */
    private SourceBean selectedSource;

    /**
     * Both beans travel as Serializable extras and are cast back in initView.
     */
    public static void newInstance(Context context, ExpertDetailBean expertDetail,
                                   ScheduleBean schedule) {
        Intent intent = new Intent(context, AppointActivity.class);
        intent.putExtra("key_1", expertDetail);
        intent.putExtra("key_2", schedule);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "预约详情";
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_activity_expert_appoint;
    }

    @Override
    public void initData() {
        // Reads schedule, which initView assigns, so initView must already have run. The error,
        // result and finish callbacks are empty: on failure no popup is built and the time field
        // stays inert.
        addCallList(ApiService.getAppointSources(schedule.getDoctor(), schedule.getDepartName(),
                schedule.getWorkDate(), schedule.getWorkType(),
                new ApiError<List<SourceBean>>(this) {
                    @Override
                    public void onSuccess(List<SourceBean> sources) {
                        showSources(sources);
                    }

                    @Override
                    public void onError(TxException e) {
                    }

                    @Override
                    public void onResult(HttpResult<List<SourceBean>> result) {
                    }

                    @Override
                    public void onFinish() {
                    }
                }));
    }

    @Override
    public void initView() {
        ExpertDetailBean expertDetail =
                (ExpertDetailBean) getIntent().getSerializableExtra("key_1");
        schedule = (ScheduleBean) getIntent().getSerializableExtra("key_2");

        // Sex "0" selects the female placeholder avatar; any other value, null included, selects
        // the male one.
        if ("0".equals(expertDetail.getSex())) {
            ImageLoader.getInstance()
                    .load(this, expertDetail.getHeadUrl(), ivAppointAvatar, R.drawable.default_doctor_woman);
        } else {
            ImageLoader.getInstance()
                    .load(this, expertDetail.getHeadUrl(), ivAppointAvatar, R.drawable.default_doctor_man);
        }
        tvAppointDoctorName.setText(expertDetail.getName());
        tvAppointTitle.setText(expertDetail.getHealthJobTitle());
        tvAppointHospital.setText(schedule.getHospital());
        tvAppointDept.setText(schedule.getDepartName());
        // Shows the work date, weekday and work type, each separated by a single space.
        tvAppointDate.setText(schedule.getWorkDate() + " " + schedule.getWeekDay() + " "
                + schedule.getWorkType());
        tvAppointFee.setText(schedule.getExpertFee() + "元");
        patient = UserManager.getPatient();
        tvAppointName.setText(patient.getName());
        tvAppointPhone.setText(patient.getMobileNO());
        tvAppointCardNumber.setText(patient.getIdCard());
        String[] result = getResources().getStringArray(R.array.visit_type);
        List<String> list = new ArrayList<>(Arrays.asList(result));
        // insureType is parsed as an index into the visit_type array: "0" gives the first entry,
        // "1" the second. A non-numeric value throws NumberFormatException, and an index past the
        // end throws IndexOutOfBoundsException.
        tvAppointType.setText(list.get(Integer.parseInt(patient.getInsureType())));
    }

    @OnClick({R.id.btn_to_appoint, R.id.tv_appoint_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_appoint:
                submitAppointment();
                break;
            case R.id.tv_appoint_time:
                // Null until showSources has run, which happens only after a successful fetch.
                if (sourcePopup != null) {
                    sourcePopup.showPopupWindow();
                }
                break;
        }
    }

    private void submitAppointment() {
        if (selectedSource == null) {
            ToastUtils.show(this, "请选择您要预约的时间段");
            return;
        }

        // Patient identity and contact come from the stored patient, doctor and session from
        // schedule, and the start and end times from the chosen source.
        Map<String, String> map = new HashMap<>();
        map.put("idCard", patient.getIdCard());
        map.put("name", patient.getName());
        map.put("insureType", patient.getInsureType());
        map.put("phone", patient.getMobileNO());
        map.put("departName", schedule.getDepartName());
        map.put("doctorName", schedule.getDoctor());
        map.put("workDate", schedule.getWorkDate());
        map.put("workType", schedule.getWorkType());
        map.put("startTime", selectedSource.getStart_time());
        map.put("endTime", selectedSource.getEnd_time());

        // Success shows a toast and closes the screen; onError is empty, so on failure the screen
        // stays open with the selection kept.
        ApiService.submitAppoint(map, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.show(AppointActivity.this, "预约成功");
                AppointActivity.this.finish();
            }

            @Override
            public void onError(TxException e) {
            }
        });
    }

    private void showSources(List<SourceBean> sources) {
        sourcePopup = new SourcePickerPopup(this, sources);
        // Each pick replaces the previous selection and shows it as "start - end".
        sourcePopup.setOnSourceSelectedListener((position, source) -> {
            selectedSource = source;
            tvAppointTime.setText(source.getStart_time() + " - " + source.getEnd_time());
        });
    }
}
