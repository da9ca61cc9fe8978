/*
 * Lists the schedule of one expert, who is passed in the launching intent under "key_1", and
 * starts a booking from a tapped row. startRequest fetches the schedule by the expert's name.
 * parseData casts the result to a list, passes it through processSchedules and returns it as
 * the rows. A child click on a row leads to booking, to login, or to the patient-info screen,
 * depending on the user's state.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.ExpertDetailBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.http.service.ApiService;
import com.soltebex.prototype.module.appoint.model.ScheduleBean;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.ui.adapter.appoint.ScheduleAdapter;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

public class ScheduleActivity extends BaseTitleListActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private ExpertDetailBean expert;

    public static void newInstance(Context context, ExpertDetailBean expert) {
        Intent intent = new Intent(context, ScheduleActivity.class);
        intent.putExtra("key_1", expert);
        context.startActivity(intent);
    }

    @Override
    protected List parseData(Object response) {
        List list = (List) response;
        return processSchedules(list);
    }

    @Override
    public void initView() {
        rv.setPadding(0, 0, 0, 0);
        // The expert is read before super.initView runs, so it is already set when the base setup
        // proceeds. getTitle2 and startRequest both dereference it.
        expert = (ExpertDetailBean) getIntent().getSerializableExtra("key_1");
        super.initView();
    }

    @Override
    protected String getTitle2() {
        return expert.getName();
    }

    @Override
    protected BaseQuickAdapter<ScheduleBean, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<ScheduleBean, BaseViewHolder> adapter = new ScheduleAdapter(items);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A user who is not logged in goes to login. A logged-in user with a phone number opens
        // AppointActivity with the expert and the tapped schedule. Without a phone number, a
        // dialog asks whether to complete the visit details, and "yes" opens AppointInfoActivity.
        if (UserManager.isLogin()) {
            if (!TextUtils.isEmpty(UserManager.getPatient().getMobileNO())) {
                AppointActivity.newInstance(this, expert, (ScheduleBean) adapter.getData().get(position));
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("您的就诊信息不完善，无法进行预约挂号，是否立即完善？");
                dialog.setPositiveButton("是", (dialogInterface, which) ->
                        AppointInfoActivity.newInstance(this));
                dialog.setNegativeButton("否", null);
                dialog.show();
            }
        } else {
            LoginActivity.start(this);
        }
    }

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    protected void startRequest(ApiCallback observer) {
        addCallList(ApiService.getSchedule(expert.getName(), observer));
        // The content view is shown as soon as the request is queued, without waiting for its
        // result.
        setRefreshing(false);
    }

    /**
     * Returns the list unchanged; a subclass can override it to filter or reorder rows before they
     * are shown.
     */
    protected List<ScheduleBean> processSchedules(List<ScheduleBean> list) {

        return list;
    }
}
