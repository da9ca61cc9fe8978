/*
 * Stand-in for RongCloud IMKit's ConversationFragment, the body of the chat screen: the messages
 * of the conversation named by its activity's intent data (rong://<package>/conversation/<type>
 * ?targetId=<id>, see RongIM), each with its sender's name, and an input row with the buttons of
 * the registered extension modules (picture, ...) and 发送 for text. Opening it marks the
 * conversation read; for a group it asks the app's members provider for the members' names.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private List<IPluginModule> plugins = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable refresh = this::refresh;
    private ListView list;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * The inflater and container go unused and the whole screen is built in code here, whereas
     * IMKit's fragment inflates its own layout for the message list and input bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null) {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = uri.getQueryParameter("targetId");
            plugins = new ArrayList<>();
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                plugins.addAll(module.getPluginModules(conversationType));
            }
        }
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(context);
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(context);
        input.setGravity(Gravity.CENTER_VERTICAL);
        for (IPluginModule plugin : plugins) {
            Button button = new Button(context);
            button.setText(plugin.obtainTitle(context));
            button.setOnClickListener(v -> plugin.onClick(this));
            input.addView(button);
        }
        EditText text = new EditText(context);
        text.setHint("请输入消息");
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = text.getText().toString();
            if (!TextUtils.isEmpty(content.trim()) && targetId != null) {
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(content)));
                text.setText("");
            }
        });
        input.addView(send);
        root.addView(input);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addChangeListener(refresh);
        if (targetId != null) {
            RongIM.getInstance().clearUnreadCount(conversationType, targetId);
            if (conversationType == Conversation.ConversationType.GROUP) {
                RongIM.getInstance().loadGroupMembers(targetId);
            }
        }
        refresh();
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeChangeListener(refresh);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refresh() {
        if (targetId != null) {
            adapter.messages = RongIM.getInstance().getMessages(conversationType, targetId);
            adapter.notifyDataSetChanged();
        }
    }

    private static class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The convertView argument is ignored, so each call builds a new row; IMKit's message list
         * reuses rows through its message item providers.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            int dp = (int) context.getResources().getDisplayMetrics().density;
            Message message = getItem(position);
            boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(mine ? Gravity.END : Gravity.START);
            row.setPadding(12 * dp, 6 * dp, 12 * dp, 6 * dp);
            TextView sender = new TextView(context);
            UserInfo user = message.getSenderUserId() == null ? null
                    : RongIM.getInstance().getUserInfo(message.getSenderUserId());
            sender.setText(user != null ? user.getName() : message.getSenderUserId());
            sender.setTextColor(Color.GRAY);
            row.addView(sender);
            if (message.getContent() instanceof ImageMessage) {
                AsyncImageView image = new AsyncImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_START);
                row.addView(image, new LinearLayout.LayoutParams(160 * dp, 160 * dp));
                Uri uri = ((ImageMessage) message.getContent()).getLocalUri();
                image.setResource(uri == null ? null : uri.toString(), android.R.drawable.ic_menu_gallery);
            } else {
                TextView body = new TextView(context);
                body.setText(message.getContent().getSummary());
                body.setTextColor(Color.BLACK);
                body.setBackgroundColor(mine ? 0xFFB2E281 : Color.WHITE);
                body.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
                row.addView(body);
            }
            return row;
        }
    }
}
