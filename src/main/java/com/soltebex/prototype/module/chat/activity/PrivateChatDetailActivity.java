/*
 * Shows a screen titled "用户详情" from the private chat detail layout; its view and data setup add
 * nothing beyond that layout.
 */
package com.soltebex.prototype.module.chat.activity;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class PrivateChatDetailActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_private_chat_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {
        return "用户详情";
    }
}
