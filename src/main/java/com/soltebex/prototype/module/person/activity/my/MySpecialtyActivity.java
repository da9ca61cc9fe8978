/*
 * Displays a block of text under a title, both supplied by the caller through the launching
 * intent. newInstance writes the extras under "key_1" and "key_2", and initView and getTitleText
 * read them back, so the key strings must match on both sides.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class MySpecialtyActivity extends BaseTitleActivity {
    public static void newInstance(Context context, String title, String content) {

        Intent intent = new Intent(context, MySpecialtyActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", content);

        context.startActivity(intent);
    }

    @Override
    public void initView() {
        String content = getIntent().getStringExtra("key_2");
        TextView tvInfo = (TextView) findViewById(R.id.tvInfo);
        // A null or empty content still reaches setText, and the empty-state layout is then made
        // visible. Otherwise llEmpty keeps whatever visibility the layout gives it.
        tvInfo.setText(content);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llEmpty);
        if (TextUtils.isEmpty(content)) {
            linearLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected String getTitle2() {
        String title = getIntent().getStringExtra("key_1");
        // A missing or empty title gives an empty title-bar text rather than null.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;

    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_my_specilty;
    }

    @Override
    public void initData() {

    }

}
