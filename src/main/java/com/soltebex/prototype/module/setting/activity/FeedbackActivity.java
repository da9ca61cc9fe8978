/*
 * Collects free-text feedback and submits it. The send button trims and checks the text, then
 * shows a progress dialog while the content is sent through BannerApi.getBannerInfo. On success
 * the screen closes; on failure it stays open with a toast. The back icon and system back both go
 * through onBackPressed, which asks for confirmation while unsent text is present.
 */
package com.soltebex.prototype.module.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.BannerApi;
import com.soltebex.prototype.module.login.base.BaseLoginActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtil;

public class FeedbackActivity extends BaseLoginActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Trimmed text from the latest send attempt. submitFeedback reads it, so checkAndSubmit must
     * set it first.
     */
    private String content;
    private MaterialDialog progressDialog;

    @OnClick({R.id.ivBack, R.id.tvPublic})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Routed through onBackPressed so the discard prompt also applies to the on-screen
                // back icon.
                onBackPressed();
                break;
            case R.id.tvPublic:
                checkAndSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_feedback;
    }

    @Override
    public void initView() {
        // Doctors get a separate back-arrow drawable.
        if (UserSession.isDoctor()) {
            ivBack.setImageResource(R.drawable.ic_back_black_doctor);
        } else {
            ivBack.setImageResource(R.drawable.ic_back_black);
        }
        // Built once here and reused for every submission, so initView must have run before
        // submitFeedback. progress(true, ...) makes it an indeterminate spinner.
        progressDialog = new MaterialDialog.Builder(this)
                .title("提交中...")
                .content(R.string.common_please_wait)
                .progress(true, 100)
                .build();
    }

    @Override
    public void initData() {

    }

    private void checkAndSubmit() {
        content = etContent.getText().toString().trim();
        // Both checks use the trimmed length, so whitespace-only input counts as empty. A
        // 200-character text passes; a 201-character text is rejected with a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.setting_feedback_empty_content));
            return;
        } else if (content.length() > 200) {
            showToast(getString(R.string.setting_feedback_over_limit));
            return;
        }
        submitFeedback();
    }

    private void submitFeedback() {
        progressDialog.show();
        addCall(BannerApi.getBannerInfo(content, new ResponseCallback<HttpResult<String>>(false) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                // The dialog is dismissed in both callbacks so it never stays up after the request
                // returns. Only success finishes the activity.
                progressDialog.dismiss();
                ToastUtil.show("反馈成功");
                FeedbackActivity.this.finish();
            }

            @Override
            public void onError(TxException e) {
                progressDialog.dismiss();
                ToastUtil.show("反馈失败");
            }
        }));
    }

    @Override
    public void onBackPressed() {
        String s = etContent.getText().toString().trim();
        // Whitespace-only text counts as empty, so leaving then happens straight away without a
        // prompt.
        if (s.length() > 0) {
            // Confirming runs the superclass back handling. Cancelling only closes the dialog and
            // keeps the typed text.
            new MaterialDialog.Builder(this)
                    .title("放弃提交？")
                    .positiveText(R.string.common_confirm)
                    .negativeText(R.string.common_cancel)
                    .onPositive((dialog, which) -> super.onBackPressed())
                    .onNegative((MaterialDialog.SingleButtonCallback) null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views, after the
        // superclass has set up the activity.
        ButterKnife.bind(this);
    }

}
