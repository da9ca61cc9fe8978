/*
 * One kind of reminder messages (问答消息 1-2, 随访消息 1-1, ...): sender, text and time, newest
 * from the server, pull to refresh. Opened with the title to show and the reminder type.
 */
package com.soltebex.prototype.module.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.MessageApi;
import com.soltebex.prototype.api.model.MessageBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.message.adapter.MessageDetailAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

/**
 * Shows the reminders of one type in a list; startRequest fetches them, parseData passes the
 * answer through unchanged, and createAdapter draws each row.
 */
public class MessageDetailActivity extends BaseTitleListActivity<MessageBean, List<MessageBean>> {

    /**
     * The title goes under "key_1" and the reminder type under "key_2", the two extras that
     * getTitleText and startRequest read back. A null title or type is stored as it is.
     */
    public static void start(Context context, String title, String remindType) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", remindType);
        context.startActivity(intent);
    }

    /**
     * getTitle2 only forwards to getTitleText, so both give the same title text.
     */
    protected String getTitle2() {
        return getTitleText();
    }

    protected String getTitleText() {
        // Returns null when the screen was started without a "key_1" extra.
        return getIntent().getStringExtra("key_1");
    }

    @Override
    protected void startRequest(ApiCallback<List<MessageBean>> callback) {
        // The base list's callback is turned into an HttpCallback once, before the request, so
        // every answer below reaches the same object.
        final HttpCallback<HttpResult<List<MessageBean>>> result = callback.asHttpCallback();
        // The call is registered with addCall, and the reminder type from "key_2" chooses which
        // messages the server returns.
        addCall(MessageApi.getMessages(getIntent().getStringExtra("key_2"), new HttpCallback2<HttpResult<List<MessageBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<MessageBean>> data) {
                result.onSuccess(data);
            }

            // Errors and the finish signal are forwarded just like success, so the base list sees
            // every outcome of the request.
            @Override
            public void onError(TxException e) {
                result.onError(e);
            }

            @Override
            public void onFinish() {
                result.onFinish();
            }
        }));
    }

    @Override
    protected List<MessageBean> parseData(List<MessageBean> data) {
        // The server's list is used as it is, without filtering or reordering.
        return data;
    }

    @Override
    protected BaseQuickAdapter<MessageBean, BaseViewHolder> createAdapter() {
        // The adapter shares the base list's items and uses the community message row layout.
        return new MessageDetailAdapter(R.layout.message_item_community, items);
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
