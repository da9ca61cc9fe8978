/*
 * Base screen that fixes the order of setup and teardown for every activity built on it. onCreate
 * sets the window, drops an extra launcher-started copy, reads bundle data, joins ActivityStack,
 * sets the layout from getViewByXml, binds views, runs initView then initData, and last registers
 * with EventBus if a subclass asked for it. Network calls passed to addCallList are kept in a list
 * that onDestroy cancels. onDestroy then leaves EventBus, clears views held by the input method
 * manager and leaves ActivityStack.
 */
package com.soltebex.prototype.baselibrary.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.soltebex.prototype.baselibrary.base.inter.IBaseActivity;
import com.soltebex.txutils.log.Logger;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.util.ActivityStack;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.utils.TxStatusBarUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {
    /**
     * Set in onCreate and set to null in onDestroy, so hideSoftInput does nothing after that.
     */
    protected InputMethodManager inputMethodManager; // 软键盘隐藏使用
    // 回调去除
    private List<TxCall> callbacks = new ArrayList<TxCall>();
    // eventbus
    private boolean eventBusEnabled = false;
    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        // Hides only when the window is not already in the hidden soft input state and some view
        // has focus, since that view's window token is needed for the call.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void addCallList(TxCall callback) {
        // The list is null once onDestroy has run, so a call added after that is dropped and never
        // cancelled by this class.
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    public void addCall(TxCall call) {
        addCallList(call);
    }

    protected void initViewAndData() {
        prepareInit();
    }

    protected void prepareInit() {
        // initView runs first, so initData can rely on views that are already set up.
        initView();
        initData();
    }

    public int getViewByXml() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
        initViews();
    }

    public void initViews() {
    }

    /**
     * Uses reflection on three named fields of the input method manager and sets each one to null
     * if it holds a View of this activity. A missing field or failed access is caught and printed
     * for that field only, and the loop goes on.
     */
    public void fixInputMethodMemoryLeak(InputMethodManager destContext) {
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (int i = 0; i < arr.length; ++i) {
            String param = arr[i];

            try {
                Field field = destContext.getClass().getDeclaredField(param);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                Object obj_get = field.get(destContext);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // A view owned by another context ends the whole loop, so any fields after it
                    // are left as they are.
                    if (v_get.getContext() != this) {
                        break;
                    }

                    field.set(destContext, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public Serializable getObjectExtra(String tag) {
        return this.getIntent().getSerializableExtra(tag);
    }

    public String getStringExtra(String tag) {
        return this.getIntent().getStringExtra(tag);
    }

    public void log(Object content) {
        Logger.log(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, while the window has no content yet.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Runs before super.onCreate too, so an override has a window but no layout or bound
        // views.
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        // A launcher MAIN start of an activity that is not its task's root closes this copy and
        // returns at once, skipping all the setup below; onDestroy still runs afterwards, with
        // inputMethodManager still null.
        if (!this.isTaskRoot()) {
            Intent intent = this.getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                this.finish();
                return;
            }
        }
        inputMethodManager = ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE));
        //获得传递数据
        initBundleData(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        int id = this.getViewByXml();
        // A layout id of 0 skips setContentView, but ButterKnife.bind still runs on the activity.
        if (0 != id) {
            this.setContentView(id);
        }
        ButterKnife.bind(this);
        this.initViewAndData();
        // Checked only after initViewAndData, so setEventBusEnabled must be called before this
        // point, for example in initBundleData or initView, to take effect.
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                TxCall call = callbacks.get(i);
                // Calls that are already cancelled, or null entries, are skipped.
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }
        }
        // From here on addCallList becomes a no-op.
        callbacks = null;
        // The check stops unregister from running for an activity that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (inputMethodManager != null) {
            fixInputMethodMemoryLeak(inputMethodManager);
            inputMethodManager = null;
        }
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One way only; there is no setter to turn registration off again.
     */
    public void setEventBusEnabled() {
        this.eventBusEnabled = true;
    }

    public void enableEventBus() {
        setEventBusEnabled();
    }

    protected void hideSoftKeyboard() {
        hideSoftInput();
    }

    public void showToast(String msg) {
        toast(msg);
    }

    public void showToast(int stringId) {
        toast(stringId);
    }

    public void startAnimActivity(Class<?> clazz) {
        this.startActivity(new Intent(this, clazz));
    }

    public void toast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    public void toastLong(String msg) {
        ToastUtils.showLong(this, msg);
    }

    public void startAnimActivity(Intent intent) {
        startActivity(intent);
    }

    public void toast(int stringId) {
        ToastUtils.showShort(this, stringId);
    }

    public void toastLong(int stringId) {
        ToastUtils.showLong(this, stringId);
    }

    /**
     * Overrides that skip super lose the light status bar mode.
     */
    protected void setupWindow(Bundle savedInstanceState){
        initHook();
        TxStatusBarUtil.setStatusBarLightMode(this);
    }

    public void toast(TxException ex) {
        toast(ex.getDetailMessage());
    }

    protected void initHook(){

    }

    protected void initBundleData(Bundle savedInstanceState) {
    }

    public void getIntentData(Intent intent) {

    }
}
