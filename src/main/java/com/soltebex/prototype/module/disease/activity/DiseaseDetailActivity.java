/*
 * Shows a title and an HTML body, both passed as intent extras, in a WebView; getTitle2 returns
 * the title.
 */
package com.soltebex.prototype.module.disease.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class DiseaseDetailActivity extends BaseTitleActivity {
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Set in initViews from the extra; null if the caller passed none.
     */
    private String title;

    /**
     *
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     */
    public static void start(Context context, String title, String content) {
        Intent starter = new Intent(context, DiseaseDetailActivity.class);
        starter.putExtra("key_1", title);
        // The body is read back in initViews, where it is loaded as HTML.
        starter.putExtra("key_2", content);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_disease_item_detail;
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("key_1");

        String content = getIntent().getStringExtra("key_2");
        // A null or empty body becomes an empty string, so the WebView shows a blank page.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // loadDataWithBaseURL takes the body as inline HTML, so '#' and '%' in it stay text.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitle2() {
        return title;
    }
}
