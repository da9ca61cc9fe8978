/*
 * Registers one object, created once through init, as the RongIM connection, send, user-info,
 * group-info and group-member listener. User and group lookups answer later: they return null and
 * then push results from ChatDbUtils into the RongIM caches. Group members are fetched from the
 * server through ChatManager. A kick by another client restarts the app at the login screen in a
 * fresh task.
 */
package com.soltebex.prototype.module.chat.rongyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltebex.prototype.api.manager.ChatManager;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.common.log.LogUtil;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.GsonUtils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class AppContext implements
		RongIM.OnSendMessageListener,
		RongIMClient.ConnectionStatusListener,
		RongIM.UserInfoProvider,
		RongIM.GroupInfoProvider,
		RongIM.IGroupMembersProvider {
	
	/**
	 * Used only to start LoginActivity after a forced logout.
	 */
	private Context mContext;
	
	/**
	 * Static list that is replaced with a new empty list each time the constructor runs.
	 */
	private static ArrayList<Activity> mActivities;
	
	private static AppContext mRongCloudInstance;
	
	/**
	 * Double-checked creation: only the first call's context is kept, and later calls do nothing.
	 */
	public static void init(Context context) {
		if (mRongCloudInstance == null) {
			synchronized (AppContext.class) {
				if (mRongCloudInstance == null) {
					mRongCloudInstance = new AppContext(context);
				}
			}
		}
	}
	
	/**
	 * Listeners are registered before the list is set up. Calling this constructor directly
	 * registers the new object again and resets the shared activity list.
	 */
	public AppContext(Context mContext) {
		this.mContext = mContext;
		
		initListener();
		
		mActivities = new ArrayList<>();
	}
	
	/**
	 * 初始化
	 */
	private void initListener() {
		//连接情况监听
		RongIMClient.setConnectionStatusListener(this);
		
		// 设置发送消息监听
		RongIM.getInstance().setSendMessageListener(this);
		//设置用户信息提供者者
		RongIM.setUserInfoProvider(this, true);
		//设置群信息提供者
		RongIM.setGroupInfoProvider(this, true);
		// 设置群组成员提供者
		RongIM.getInstance().setGroupMembersProvider(this);
		// 设置接收消息的监听器
		RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
		
	}
	
	//根据群id获取群信息
	@Override
	public Group getGroupInfo(String s) {
		// Returns null at once; refreshGroupInfoCache delivers the group later, when getGroup
		// emits from the database or the server. An empty group URL becomes a null portrait.
		ChatDbUtils.getGroup(s)
				.subscribe(new Consumer<GroupBean>() {
					@Override
					public void accept(GroupBean groupBean) throws Exception {
						String group_id=String.valueOf(groupBean.getId_());
						String group_url=groupBean.getGroupUrl();
						Group group=new Group(group_id,groupBean.getGroupName(),TextUtils.isEmpty(group_url)?null:Uri.parse(group_url));
						RongIM.getInstance().refreshGroupInfoCache(group);
					}
				});
		return null;
	}
	
	//根据用户id获取用户信息
	@Override
	public UserInfo getUserInfo(String s) {
		// Same deferred pattern as getGroupInfo, but getFriend reads only the local database, so
		// users not stored as friends never get their info refreshed here.
		ChatDbUtils.getFriend(s)
				.subscribe(new Consumer<ExpertBean>() {
					@Override
					public void accept(ExpertBean expertBean) throws Exception {
						String headUrl=expertBean.getHeadUrl();
						UserInfo userInfo=new UserInfo(expertBean.getExpId(),expertBean.getName(), TextUtils.isEmpty(headUrl)?null:Uri.parse(headUrl));
						LogUtil.e("dddddddddd"+GsonUtils.toJson(userInfo));
						RongIM.getInstance().refreshUserInfoCache(userInfo);
					}
				});
		return null;
	}
	
	// 连接状态变化时调用，被其他端踢下线时跳转到登录页
	@Override
	public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
		// The other listed states fall through with no effect.
		switch (connectionStatus) {
			case CONNECTED:
				break;
			case DISCONNECTED:
				break;
			case CONNECTING:
				break;
			case NETWORK_UNAVAILABLE:
				break;
			case KICKED_OFFLINE_BY_OTHER_CLIENT:
				Intent loginActivityIntent = new Intent();
				loginActivityIntent.setClass(mContext, LoginActivity.class);
				// NEW_TASK is needed because mContext may not be an activity. CLEAR_TASK drops the
				// existing back stack, so the user cannot return to earlier screens.
				loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				loginActivityIntent.putExtra("extra_rong_offline", true);
				mContext.startActivity(loginActivityIntent);
				break;
		}
	}
	
	//发送消息时的回调方法。消息通过融云产品发出，经过融云服务器转发给接收方，在发出和接收时会有方法回调
	@Override
	public Message onSend(Message message) {
			// Text messages are logged, and every message is returned unchanged.
			MessageContent messageContent=message.getContent();
			if (messageContent instanceof TextMessage){
				TextMessage textMessage = (TextMessage) messageContent;
				LogUtil.e("JJJonSend"+textMessage.getContent());
			}
		
		return message;
	}
	
	//消息发出后的回调方法
	@Override
	public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
		MessageContent messageContent=message.getContent();
		if (messageContent instanceof TextMessage){
			TextMessage textMessage = (TextMessage) messageContent;
			LogUtil.e("JJJonSent"+textMessage.getContent());
		}
		// Returns false for every outcome after logging any text content.
		return false;
	}
	
	// 实现群组成员提供者的方法，在 getGroupMembers 这个回调内成功返回群组成员列表
	@Override
	public void getGroupMembers(String groupId, final RongIM.IGroupMemberCallback callback) {
		LogUtil.e("JJJgetGroupMembers"+groupId);
		// Members come from the server on every call, not from the local database.
		ChatManager.queryGroupUser(groupId, new ResponseCallback<HttpResult<GroupMember>>() {
			@Override
			public void onSuccess(HttpResult<GroupMember> result) {
				List<UserInfo> userInfos = new ArrayList<>();
				List<GroupMember.EptBean> groupMembers = result.getData().getEpt();
				// A null member list and null entries are skipped, so the callback may get an
				// empty list; empty avatar URLs become null portraits.
				if (groupMembers != null) {
					for (GroupMember.EptBean groupMember : groupMembers) {
						if (groupMember != null) {
							String expId = groupMember.getExpId();
							String name = groupMember.getName();
							String avatarUrl = groupMember.getHeadUrl();
							UserInfo userInfo = new UserInfo(expId, name,(TextUtils.isEmpty(avatarUrl))?null:Uri.parse(avatarUrl));
							userInfos.add(userInfo);
						}
					}
				}
				callback.onGetGroupMembersResult(userInfos);
			}
			
			@Override
			public void onError(TxException e) {
				// On failure the callback still gets an empty list, so RongIM receives an answer
				// on both paths.
				callback.onGetGroupMembersResult(new ArrayList<>());
			}
		});
	}
	
	/**
	 * <p>消息接收监听器 。</p>
	 */
	
	private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
		/*
		 * 接收消息时
		 *
		 * @param message 接收到的消息
		 *
		 * @param left    剩余未接收的消息数量。
		 */
		
		@Override
		public boolean onReceived(Message message, int left) {
			LogUtil.e("JJJonReceived"+GsonUtils.toJson(message));
			LogUtil.e("JJJonReceived"+left);
			// Logs the message and the remaining count, then returns false.
			return false;
		}
	}
	
}
