/*
 * Paged list of the activity messages of one message category (the type the 活动消息 screen was
 * opened with). Tapping a message opens the activity it is about and marks the message read.
 */
package com.soltebex.prototype.feature.activitymsg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Message2Bean;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.fragment.XBasePageFragment;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.feature.message.adapter.MessageItemAdapter;
import com.soltebex.prototype.http.service.MessageApi;
import com.soltebex.prototype.module.v3activity.activity.ActivityDetail;
import com.soltebex.txutils.network.callback.ApiError;

/**
 * Pages come from XBasePageFragment: loadData asks for page 1 and loadPage for any later page,
 * both through MessageApi with this fragment's message type.
 */
public class ActivityMsgFragment extends XBasePageFragment<Message2Bean> {

    /**
     * Argument key for the message category.
     */
    private static final String KEY_MSG_TYPE = "key_1";

    /**
     * Storing the type in the arguments keeps it when the framework recreates the fragment.
     */
    public static Fragment newInstance(String msgType) {
        ActivityMsgFragment fragment = new ActivityMsgFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MSG_TYPE, msgType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null when the fragment was created without arguments; the request is then sent with a null
     * type.
     */
    private String getMsgType() {
        return getArguments() == null ? null : getArguments().getString(KEY_MSG_TYPE);
    }

    @Override
    protected BaseQuickAdapter<Message2Bean, BaseViewHolder> createAdapter() {
        // Rows use the community message layout; the adapter is given the base page's items list
        // as its data.
        MessageItemAdapter adapter = new MessageItemAdapter(R.layout.message_item_community);
        adapter.setNewData(items);
        return adapter;
    }

    @Override
    protected void loadData(ApiError<PageResult<Message2Bean>> callback) {
        loadPage(1, callback);
    }

    @Override
    protected void loadPage(int pageIndex, ApiError<PageResult<Message2Bean>> callback) {
        // The 1 and 0 arguments are the same for every page; only pageIndex changes between loads.
        addCall(MessageApi.getMessageDetailList(getMsgType(), 1, 0, pageIndex, callback));
    }

    /**
     * The message's detail id is the activity's id, its message id the one to mark read.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Message2Bean bean = (Message2Bean) adapter.getItem(position);
        // Rows without a detail id are skipped, since there is no activity to open.
        if (bean == null || TextUtils.isEmpty(bean.getMsgDetailId())) {
            return;
        }
        // A missing message id becomes 0; an id that is not a number makes Long.parseLong throw
        // NumberFormatException.
        long msgId = TextUtils.isEmpty(bean.getMsgId()) ? 0L : Long.parseLong(bean.getMsgId());
        // The signed-in user's id is passed too, which is null for a guest as AccountUtil returns
        // it.
        ActivityDetail.newInstance(getActivity(), Long.parseLong(bean.getMsgDetailId()), AccountUtil.getUserId(), msgId);
    }
}
