/*
 * The talks booked with the doctor's team, one tab per state: 0 not yet talked (未沟通), 1 talked
 * (已沟通). Tapping a talk opens its detail page in the same state.
 */
package com.soltebex.prototype.module.patient.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.eap.consult.adapter.EapAppointAdapter;
import com.soltebex.prototype.module.patient.activity.TalkDetailActivity;
import com.soltebex.prototype.module.v3consult.model.EapAppointBean2;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.exception.TxException;

import java.util.List;

/**
 * Lists the booked talks of one state through BaseListFragment. startRequest fetches them,
 * parseData keeps them unchanged, and onItemClick opens a talk's detail.
 */
public class AppointTalkFragment extends BaseListFragment<EapAppointBean2, List<EapAppointBean2>> {

    /**
     * Argument key for the tab's state; getStatus reads it back.
     */
    private static final String KEY_STATUS = "key_1";

    /**
     * For example, newInstance(1) stores 1 under "key_1", so every request from this tab sends
     * "1".
     */
    public static Fragment newInstance(int status) {
        AppointTalkFragment fragment = new AppointTalkFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    private int getStatus() {
        // Without arguments the state falls back to 0. Bundle.getInt also gives 0 when the key is
        // absent.
        return getArguments() == null ? 0 : getArguments().getInt(KEY_STATUS);
    }

    @Override
    protected void startRequest(final ApiCallback<List<EapAppointBean2>> callback) {
        // The state is sent as text, such as "0" or "1". Each outcome of ApiError is passed on to
        // the base list's callback, including the empty case.
        addCall(PatientApi.getMyAppointments(String.valueOf(getStatus()), new ApiError<List<EapAppointBean2>>() {
            @Override
            public void onSuccess(List<EapAppointBean2> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onEmpty() {
                // The empty answer is forwarded on its own, separate from success and error.
                callback.onEmpty();
            }

            @Override
            public void onError(TxException e) {
                callback.onError(e);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        }));
    }

    @Override
    protected List<EapAppointBean2> parseData(List<EapAppointBean2> data) {
        return data;
    }

    @Override
    protected BaseQuickAdapter<EapAppointBean2, BaseViewHolder> createAdapter() {
        // The adapter shares the base list's items, so rows the base class loads show up here.
        EapAppointAdapter adapter = new EapAppointAdapter(items);
        // The start button leads to the same detail page, where the video talk is started.
        adapter.setOnItemChildClickListener((a, view, position) -> onItemClick(a, view, position));
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding EapAppointBean2 rows. A null item at this
        // position would throw when its id is read.
        EapAppointBean2 talk = (EapAppointBean2) adapter.getItem(position);
        // The detail opens in this tab's state; for example, a talk from tab 1 opens as already
        // talked.
        TalkDetailActivity.newInstance(getActivity(), talk.getId_(), getStatus());
    }
}
