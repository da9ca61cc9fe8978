/*
 * Displays a block of text supplied by the caller, with "key_1" as the title and "key_2" as the
 * text. An empty-state layout is shown when the text is missing or empty.
 */
package com.soltebex.prototype.module.person.activtiy.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class MySpecialtyActivity extends BaseTitleActivity {
    public static void start(Context context, String title, String info) {
        Intent intent = new Intent(context, MySpecialtyActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", info);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        // A missing title extra gives an empty title instead of null.
        String title = getIntent().getStringExtra("key_1");
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_specilty;
    }

    @Override
    public void initView() {
        // A missing info extra makes info null, and the TextView then shows nothing.
        String info = getIntent().getStringExtra("key_2");
        ((TextView) findViewById(R.id.tvInfo)).setText(info);
        LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        // llEmpty is only ever made visible here. When info is present, its visibility stays as
        // the layout declares it.
        if (TextUtils.isEmpty(info)) {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }
}
