/*
 * Stand-in for RongCloud IMKit's RongIM (no registry serves it; the real one is native): keeps the
 * conversations and their messages in memory, asks the app's user, group and group member
 * providers for names and portraits (keeping what they give or later push into the caches), runs
 * the app's send listener around each sent message and its receive listener for each delivered
 * one, and tells unread-count observers the total.
 *
 * startConversation opens the chat screen with an implicit intent the app's manifest matches:
 *   action  android.intent.action.VIEW (category DEFAULT)
 *   data    rong://<application package>/conversation/<type>?targetId=<id>&title=<title>
 * where <type> is ConversationType.getName() ("private" or "group"); the Bundle overload adds its
 * extras. The chat screen's layout hosts io.rong.imkit.fragment.ConversationFragment, which shows
 * and sends the messages of the conversation named by its activity's intent data.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIM {
    private static final RongIM instance = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;

    private OnSendMessageListener sendMessageListener;
    private IGroupMembersProvider groupMembersProvider;
    private final List<IUnReadMessageObserver> unreadObservers = new ArrayList<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    /** Conversations by "type:targetId", the latest active last. */
    private final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<String, Group> groupCache = new HashMap<>();
    private final Set<String> asked = new HashSet<>();

    public static RongIM getInstance() {
        return instance;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    // ---- opening a chat ----

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  Bundle bundle) {
        titles.put(key(type, targetId), title);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- messages ----

    /**
     * Sends a message from the connected user: the app's send listener may replace or drop it
     * (null), then it is stored and the listener told it was sent (error code null).
     */
    public Message sendMessage(Message message) {
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return null;
            }
        }
        message.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        message.setMessageDirection(Message.MessageDirection.SEND);
        store(message);
        if (sendMessageListener != null) {
            sendMessageListener.onSent(message, null);
        }
        changed();
        return message;
    }

    /**
     * What the server does when someone else sends the connected user a message: it is stored as
     * unread and handed to the app's receive listener. For tests; the app itself never calls it.
     */
    public void deliverMessage(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        Conversation conversation = store(message);
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
        changed();
    }

    private Conversation store(Message message) {
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversation.setConversationTitle(titles.get(key));
        }
        conversation.setLatestMessage(message);
        conversations.put(key, conversation);
        return conversation;
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        messages.remove(key);
        Conversation conversation = conversations.get(key);
        if (conversation != null) {
            conversation.setLatestMessage(null);
            conversation.setUnreadMessageCount(0);
        }
        changed();
        return true;
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        boolean removed = conversations.remove(key(type, targetId)) != null;
        changed();
        return removed;
    }

    /**
     * The conversations of the given types (all when none are given), most recent first.
     */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (types.length == 0 || Arrays.asList(types).contains(conversation.getConversationType())) {
                list.add(0, conversation);
            }
        }
        return list;
    }

    public void clearUnreadCount(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null && conversation.getUnreadMessageCount() > 0) {
            conversation.setUnreadMessageCount(0);
            changed();
        }
    }

    // ---- unread count ----

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                    Conversation.ConversationType... types) {
        unreadObservers.add(observer);
        observer.onCountChanged(totalUnread());
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private int totalUnread() {
        int total = 0;
        for (Conversation conversation : conversations.values()) {
            total += conversation.getUnreadMessageCount();
        }
        return total;
    }

    // ---- user and group info ----

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            userCache.put(userInfo.getUserId(), userInfo);
            changed();
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null) {
            groupCache.put(group.getId(), group);
            changed();
        }
    }

    /**
     * From the cache, else from the app's provider (asked once an id; it may answer later
     * through refreshUserInfoCache). Null while unknown.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userCache.get(userId);
        if (info == null && userInfoProvider != null && asked.add("user:" + userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                userCache.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groupCache.get(groupId);
        if (group == null && groupInfoProvider != null && asked.add("group:" + groupId)) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groupCache.put(groupId, group);
            }
        }
        return group;
    }

    /**
     * Asks the app's members provider for a group's members and keeps them as known users, so
     * their names show in the chat.
     */
    public void loadGroupMembers(String groupId) {
        if (groupMembersProvider == null) {
            return;
        }
        groupMembersProvider.getGroupMembers(groupId, members -> {
            for (UserInfo member : members) {
                userCache.put(member.getUserId(), member);
            }
            changed();
        });
    }

    // ---- change listeners of the stand-in's own views ----

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable listener : new ArrayList<>(changeListeners)) {
                listener.run();
            }
            int total = totalUnread();
            for (IUnReadMessageObserver observer : new ArrayList<>(unreadObservers)) {
                observer.onCountChanged(total);
            }
        });
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    // ---- types ----

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface OnSendMessageListener {
        /**
         * @return the message to send, or null to send nothing
         */
        Message onSend(Message message);

        /**
         * @param errorCode null when the message was sent
         */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }
}
