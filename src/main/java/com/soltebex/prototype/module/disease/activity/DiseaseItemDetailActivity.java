/*
 * Displays a titled HTML page: a static launcher packs title and body into the intent, and
 * initView reads them back, showing the title through getTitle2 and the body in a WebView.
 */
package com.soltebex.prototype.module.disease.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class DiseaseItemDetailActivity extends BaseTitleActivity {

    private String mTitle;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * These extras keys must match the ones initView reads, and the content string is rendered as
     * HTML markup.
     */
    public static void newInstance(Context context, String title, String content) {
        Intent intent = new Intent(context, DiseaseItemDetailActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", content);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_activity_disease_item_detail;
    }

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("key_1");
        String content = getIntent().getStringExtra("key_2");
        // A null or empty body becomes an empty page instead of passing null to the WebView.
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
        return mTitle;
    }
}
