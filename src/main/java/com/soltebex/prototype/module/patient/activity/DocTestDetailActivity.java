/*
 * Shows a test detail page in the web view screen it extends, titled "测试详情". An "编辑" button opens
 * TestEditActivity for the questionnaire id taken from the page URL. The screen closes itself on
 * resume once AppState.state is "true". It reloads through initData when a
 * TestEditActivity.PlaceholderHolder event arrives.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soltebex.prototype.AppState;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.TXX5WebView.FixedTXX5WebViewActivity;
import com.soltebex.prototype.module.questioin.activity.TestEditActivity;

import org.greenrobot.eventbus.Subscribe;

public class DocTestDetailActivity extends FixedTXX5WebViewActivity {

    /**
     * Extras: "key_1" holds the fixed title, "key_2" the page URL, and "key_6" the source name
     * that initWebView later passes to the editor.
     */
    public static void myNewInstance(Context context, String pageUrl, String sourceName) {
        Intent intent = new Intent(context, DocTestDetailActivity.class);
        intent.putExtra("key_1", "测试详情");
        intent.putExtra("key_2", pageUrl);
        intent.putExtra("key_6", sourceName);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        String stateText = "状态=" + AppState.state;
        // This is checked on every resume, so returning to this screen after the shared state has
        // become "true" closes it.
        if ("true".equals(AppState.state))
            finish();
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        setEventBusEnabled();
        String sourceName = getIntent().getStringExtra("key_6");

        setLeftVisibility(true, false);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("编辑");
        getRightTextView().setOnClickListener((view) -> {
            // pageUrl here is the inherited field, read when the button is clicked.
            String qnId = extractQueryValue(pageUrl);
            TestEditActivity.newInstance(this, qnId, sourceName);
        });
    }

    // Value of the first query parameter, e.g. "a=1&b=2" -> "1"
    private String extractQueryValue(String pageUrl) {
        String param = pageUrl.split("&")[0];
        return param.split("=")[1];
    }

    @Subscribe
    public void updateEditState(TestEditActivity.PlaceholderHolder holder) {
        // A null event is ignored; otherwise the page data is loaded again.
        if (holder == null) return;
        initData();
    }
}
