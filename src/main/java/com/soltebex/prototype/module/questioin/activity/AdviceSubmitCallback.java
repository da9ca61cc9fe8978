package com.soltebex.prototype.module.questioin.activity;

import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer to TestEditActivity's advice submission: on success it says so, tells the test detail
 * page to reload (TestEditActivity.PlaceholderHolder) and closes the editor. Errors are shown as
 * a toast by HttpCallback, and the editor stays open for another try.
 */
public class AdviceSubmitCallback extends HttpCallback<HttpResult> {

    private final TestEditActivity activity;

    public AdviceSubmitCallback(TestEditActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResult result) {
        ToastUtils.show(activity, "提交成功");
        EventBus.getDefault().post(activity.new PlaceholderHolder());
        activity.finish();
    }
}
