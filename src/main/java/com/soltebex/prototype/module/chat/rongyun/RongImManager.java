/*
 * Registers one object as the RongIM connection-status, send, user-info, group-info and
 * group-member handler. It answers the SDK's lookups from ChatDataRepository or GroupApi. User and
 * group lookups return null at once and push their result later through refreshUserInfoCache or
 * refreshGroupInfoCache. Member lists are fetched from the server on each request. Being kicked
 * offline by another client opens LoginActivity in a fresh task, while the send and receive hooks
 * only log and pass messages through.
 */
package com.soltebex.prototype.module.chat.rongyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.db.util.DebugLog;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.CollectionUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云监听
 */

public class RongImManager implements RongIM.GroupInfoProvider, RongIM.IGroupMembersProvider, RongIM.OnSendMessageListener, RongIM.UserInfoProvider, RongIMClient.ConnectionStatusListener {
    /**
     * Set only by init.
     */
    private static RongImManager instance;
    private static ArrayList<Activity> activities;
    private Context context;

    /**
     * Must run before the SDK asks for user or group data, because the listeners are registered
     * only when the instance is built. Later calls are ignored, so the context from the first call
     * is kept.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (RongImManager.class) {
                if (instance == null) {
                    instance = new RongImManager(context);
                }
            }
        }
    }


    public RongImManager(Context context) {
        this.context = context;
        registerListeners();
        activities = new ArrayList<>();
    }

    private void registerListeners() {
        RongIMClient.setConnectionStatusListener(this);
        RongIM.getInstance().setSendMessageListener(this);
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
        RongIM.getInstance().setGroupMembersProvider(this);
        RongIM.setOnReceiveMessageListener(new ReceiveMessageListener());
    }

    @Override
    public Group getGroupInfo(String groupId) {
        // getGroupById runs on an io thread, so this method returns null before the group is
        // known. The SDK gets the group later through refreshGroupInfoCache, and no refresh
        // happens if neither the database nor the server supplies it.
        ChatDataRepository
                .getGroupById(groupId)
                .subscribe(groupBean -> {
                    // The numeric id_ is converted back to the string form that the SDK uses for
                    // group ids.
                    String groupIdSave = String.valueOf(groupBean.getId_());
                    // A null URL is kept as null, so the isEmpty check catches that case too.
                    String groupUrl = groupBean.getGroupUrl();
                    Group group = new Group(groupIdSave, groupBean.getGroupName(), TextUtils.isEmpty(groupUrl) ? null : Uri.parse(groupUrl));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                });

        return null;
    }

    @Override
    public UserInfo getUserInfo(String s) {
        // Follows the same deferred pattern: null is returned now, and refreshUserInfoCache runs
        // only if a stored expert matches. Experts absent from the database are never filled in
        // here.
        ChatDataRepository
                .getExpertByExpId(s)
                .subscribe(expertBean -> {
                    String headUrl = expertBean.getHeadUrl();
                    UserInfo userInfo = new UserInfo(expertBean.getExpId(), expertBean.getName(), TextUtils.isEmpty(headUrl) ? null : Uri.parse(headUrl));
                    DebugLog.log("dddddddddd" + CollectionUtils.stringify(userInfo));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                });
        return null;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only KICKED_OFFLINE_BY_OTHER_CLIENT is acted on; every other status is ignored.
        switch (connectionStatus) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                // NEW_TASK is required to start an activity from a context that may not be an
                // Activity. CLEAR_TASK removes the existing activities so back navigation cannot
                // return to chat screens. The extra marks this launch as caused by the remote
                // kick.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("extra_rong_offline", true);
                context.startActivity(intent);
                break;
        }
    }


    private class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int i) {
            DebugLog.log("JJJonReceived" + CollectionUtils.stringify(message));
            DebugLog.log("JJJonReceived" + i);
            return false;
        }
    }


    @Override
    public Message onSend(Message message) {
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            DebugLog.log("JJJonSend" + textMessage.getContent());
        }
        // The message is returned unchanged, so sending proceeds exactly as the SDK built it.
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            DebugLog.log("JJJonSent" + textMessage.getContent());
        }
        return false;
    }

    @Override
    public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback iGroupMemberCallback) {
        DebugLog.log("JJJgetGroupMembers" + groupId);
        GroupApi.getGroupMember(groupId, new HttpCallback2<HttpResult<GroupMember>>() {
            @Override
            public void onSuccess(HttpResult<GroupMember> response) {

                List<GroupMember.EptBean> ept = response.getData().getEpt();
                List<UserInfo> userInfos = new ArrayList<>();

                // A null list and null entries are skipped, so the callback always receives a
                // list. For example, [A, null, B] yields two UserInfo objects.
                if (ept != null) {
                    for (GroupMember.EptBean item : ept) {
                        if (item != null) {
                            String id = item.getExpId();
                            String name = item.getName();
                            String url = item.getHeadUrl();
                            Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
                            userInfos.add(new UserInfo(id, name, uri));
                        }
                    }
                }

                iGroupMemberCallback.onGetGroupMembersResult(userInfos);
            }

            @Override
            public void onFailed(TxException e) {
                // A failed request still answers the callback, with an empty member list.
                iGroupMemberCallback.onGetGroupMembersResult(new ArrayList<>());
            }
        });
    }
}
