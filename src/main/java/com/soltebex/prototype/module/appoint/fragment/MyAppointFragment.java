/*
 * Shows the logged-in patient's appointment records in a pull-to-refresh list and lets the user
 * cancel a record whose IsQuit is "0". Every load goes through loadAppointments, which is called
 * from initData, a swipe (onRefresh), the error view's retry and a successful cancellation. It
 * requests records for the UserManager patient and the int argument "key_1", refills the shared
 * regInfos list in place and notifies the adapter. The adapter built in initView wraps that same
 * list, so initView must have created it before a response arrives. The patient returned with the
 * records is kept for building the cancellation request.
 */
package com.soltebex.prototype.module.appoint.fragment;

import android.os.Bundle;
import android.util.ArrayMap;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.ColorUtils;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.prototype.http.service.ApiService;
import com.soltebex.prototype.ui.appoint.adapter.RegInfoAdapter;
import com.soltebex.prototype.module.appoint.model.AppointBean;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 查看预约记录
 */
public class MyAppointFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;

    protected BaseQuickAdapter<AppointBean.RegInfoBean, BaseViewHolder> adapter;
    /**
     * This is the one list the adapter displays; it is cleared and refilled here rather than
     * replaced, so the adapter keeps seeing its current contents.
     */
    protected List<AppointBean.RegInfoBean> regInfos = new ArrayList<>();
    /**
     * Null until the first successful load; cancelAppointment reads its id card, name, phone and
     * insure type, so cancelling depends on an earlier load.
     */
    private AppointBean.PatientBean patient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    private void loadAppointments() {
        srl.setRefreshing(true);
        TxPatient patient = UserManager.getPatient();
        // key_1 defaults to 0 when absent and is sent as its decimal text, e.g. 2 becomes "2";
        // getArguments() is non-null only when arguments were set, as newInstance does.
        addCall(ApiService.getAppointRecords(patient.getIdCard(), patient.getName(), getArguments().getInt("key_1", 0) + "",
                new HttpCallback<HttpResult<AppointBean>>(false) {
                    @Override
                    public void onSuccess(HttpResult<AppointBean> result) {
                        MyAppointFragment.this.patient = result.getData().getPatient();
                        // Clearing before adding replaces the previous set of records, and a null
                        // RegInfo leaves the list empty instead of throwing.
                        regInfos.clear();
                        List<AppointBean.RegInfoBean> more = result.getData().getRegInfo();
                        if (more != null) {
                            regInfos.addAll(more);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (srl != null) {
                            srl.setRefreshing(false);
                        }
                        // srl is null-checked because the view binding's unbind sets it to null;
                        // the notify makes the adapter redraw whatever regInfos now holds.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(TxException e) {
                        // Emptying the list lets the error view set by showError take the place of
                        // stale rows once the adapter is notified.
                        regInfos.clear();
                        showError(e);
                    }
                }));
    }

    /**
     * Does nothing if the adapter was never created; otherwise it installs an error view whose
     * retry reruns loadAppointments.
     */
    protected void showError(TxException e) {
        if (adapter != null) {
            adapter.setEmptyView(ErrorViewHelper.createErrorView(getActivity(), rv, e,
                    new ErrorViewHelper.RetryListener() {
                        @Override
                        public void onRetryClick() {
                            loadAppointments();
                        }
                    }));
        }
    }

    @Override
    public void initData() {
        loadAppointments();
    }

    @Override
    public void initView() {
        srl.setColorSchemeColors(ContextCompat.getColor(getActivity(), ColorUtils.getThemeColor()));
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        adapter = new RegInfoAdapter(regInfos, getArguments().getInt("key_1", 0));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            AppointBean.RegInfoBean regInfo = regInfos.get(position);
            // Only records with IsQuit exactly "0" open the confirmation; comparing from the
            // literal side means a null IsQuit just skips the dialog.
            if ("0".equals(regInfo.getIsQuit())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("10天内退号满3次或3个月内爽约满3次将计入黑名单，确定取消？");
                // Only the "确定" button's lambda calls cancelAppointment, with the record captured
                // at click time; "取消" gets no listener.
                builder.setPositiveButton("确定", (dialog, which) -> cancelAppointment(regInfo));
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadAppointments();
    }

    /**
     * Stores key_1 in the arguments bundle, where both the record request and RegInfoAdapter read
     * it.
     */
    public static MyAppointFragment newInstance(int key_1) {
        MyAppointFragment fragment = new MyAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", key_1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 取消预约
     */
    private void cancelAppointment(AppointBean.RegInfoBean regInfo) {
        String[] visitTypes = getResources().getStringArray(R.array.visit_type);
        List<String> visitTypeList = new ArrayList<>(Arrays.asList(visitTypes));
        Map<String, String> params = new ArrayMap<>();
        params.put("idCard", patient.getIdCard());
        params.put("name", patient.getName());
        params.put("phone", patient.getPhone());
        // Sends the position of the patient's insure type in the visit_type string array, e.g. the
        // second entry gives "1"; text not found in the array gives "-1".
        params.put("insureType", visitTypeList.indexOf(patient.getInsureType()) + "");
        params.put("departName", regInfo.getDepartName());
        params.put("doctorName", regInfo.getDoctorName());
        // date, start time and end time are read from fixed positions of ClinicDateTime
        params.put("workDate", regInfo.getClinicDateTime().substring(0, 10));
        params.put("workType", regInfo.getWorkType());
        // For a ClinicDateTime laid out as yyyy-MM-dd HH:mm-HH:mm, positions 0-9 hold the date,
        // 11-15 the start and 17-21 the end, which skips the separators at 10 and 16; a string
        // shorter than 22 characters throws StringIndexOutOfBoundsException.
        params.put("startTime", regInfo.getClinicDateTime().substring(11, 16));
        params.put("endTime", regInfo.getClinicDateTime().substring(17, 22));
        params.put("sn", regInfo.getSN());
        addCall(ApiService.cancelAppoint(params, new HttpCallback<HttpResult>(getContext()) {
            @Override
            public void onSuccess(HttpResult result) {
                // A successful cancel reloads the whole list through onRefresh, so the record's
                // new state comes from the server.
                onRefresh();
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }
}
