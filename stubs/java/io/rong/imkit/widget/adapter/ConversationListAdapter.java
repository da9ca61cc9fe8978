/*
 * Stand-in for RongCloud IMKit's ConversationListAdapter: the rows of the conversation list, each
 * with the portrait and name of the user or group, the latest message and the unread count.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private List<Conversation> conversations = new ArrayList<>();

    /**
     * The context is ignored in this stub; each row takes its context from the parent view in
     * getView instead.
     */
    public ConversationListAdapter(Context context) {
    }

    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
        Conversation conversation = getItem(position);
        row.title.setText(titleOf(conversation));
        row.message.setText(conversation.getLatestMessage() == null ? ""
                : conversation.getLatestMessage().getContent().getSummary());
        int unread = conversation.getUnreadMessageCount();
        row.unread.setText(String.valueOf(unread));
        row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        Uri portrait = portraitOf(conversation);
        row.portrait.setAvatar(portrait == null ? null : portrait.toString(), android.R.drawable.sym_def_app_icon);
        return row;
    }

    /**
     * The group's or user's name as known to the kit, else the title the chat was opened with,
     * else the id.
     */
    public static String titleOf(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            name = user == null ? null : user.getName();
        }
        if (name == null) {
            name = conversation.getConversationTitle();
        }
        return name == null ? conversation.getTargetId() : name;
    }

    private static Uri portraitOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            return group == null ? null : group.getPortraitUri();
        }
        UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        return user == null ? null : user.getPortraitUri();
    }

    private static class Row extends LinearLayout {
        final AsyncImageView portrait;
        final TextView title;
        final TextView message;
        final TextView unread;

        Row(Context context) {
            super(context);
            int dp = (int) context.getResources().getDisplayMetrics().density;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
            portrait = new AsyncImageView(context);
            addView(portrait, new LayoutParams(44 * dp, 44 * dp));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(10 * dp, 0, 10 * dp, 0);
            title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            message = new TextView(context);
            message.setSingleLine(true);
            message.setTextColor(Color.GRAY);
            texts.addView(title);
            texts.addView(message);
            addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(6 * dp, 0, 6 * dp, 0);
            addView(unread);
        }
    }
}
