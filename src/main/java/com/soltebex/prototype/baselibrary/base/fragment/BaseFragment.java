package com.soltebex.prototype.baselibrary.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base tab and page: inflates getLayoutId, binds the views, runs initView then initData, and
 * cancels the requests it was handed when its view goes.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private Unbinder unbinder;
    private final List<TxCall> calls = new ArrayList<>();

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
        initViews();
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
    }

    public void addCall(TxCall call) {
        calls.add(call);
    }

    public void addRequest(TxCall call) {
        addCall(call);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (TxCall call : calls) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        calls.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
