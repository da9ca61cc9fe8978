/*
 * Shared fragment base: onCreateView inflates getLayoutId, then onViewCreated binds ButterKnife,
 * passes the arguments to parseArguments and runs initView and initData in that order. Requests
 * registered through addCall are kept until onDestroyView. That method cancels them, drops the
 * EventBus registration and unbinds the views, so callbacks don't reach a view that is gone.
 */
package com.soltebex.prototype.baselibrary.base.fragment;

import android.content.Intent;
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
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base tab and page: inflates getLayoutId, binds the views, runs initView then initData, and
 * cancels the requests it was handed when its view goes.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private Unbinder unbinder;
    private final List<TxCall> calls = new ArrayList<>();
    private boolean eventBusEnabled = false;

    /**
     * Subclasses override this with their layout resource; the default 0 names no layout.
     */
    public int getLayoutId() {
        return 0;
    }

    public void initView() {
        // initView forwards to initViews, so a subclass may override either name.
        initViews();
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** Reads the fragment's arguments, before initView; null when it has none. */
    public void parseArguments(Bundle arguments) {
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
        parseArguments(getArguments());
        initView();
        initData();
        // Registers only when enabled, and the isRegistered check avoids a second registration for
        // the same fragment.
        if (eventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Registers with EventBus once the view is set up; call it before then. */
    public void setEventBusEnabled() {
        eventBusEnabled = true;
    }

    protected void hideSoftInput() {
        // getActivity is null once the fragment is detached; then there is no focus to take the
        // keyboard from.
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            KeyboardUtils.hideSoftInput(focus, getActivity());
        }
    }

    public void startAnimActivity(Intent intent) {
        startActivity(intent);
    }

    public void startAnimActivity(Class<?> type) {
        startActivity(new Intent(getActivity(), type));
    }

    public void toast(String message) {
        showToast(message);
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
        // Null or already canceled calls are skipped; the list is cleared so a later view of this
        // fragment starts with none.
        for (TxCall call : calls) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        calls.clear();
        // Paired with the registration in onViewCreated, so subscriber methods stop being called
        // once the views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbinder is nulled so a second destroy does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
