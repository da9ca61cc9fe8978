/*
 * Stand-in for RongCloud IMKit's ConversationListFragment: the list of conversations kept by
 * RongIM, of the types named as query parameters of the URI given with setUri (all when there
 * is none), most recent first; a tap opens the chat.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private Uri uri;
    private final Runnable refresh = this::refresh;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (adapter == null) {
            adapter = new ConversationListAdapter(getContext());
        }
        FrameLayout root = new FrameLayout(requireContext());
        ListView list = new ListView(requireContext());
        TextView empty = new TextView(requireContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = adapter.getItem(position);
            RongIM.getInstance().startConversation(requireActivity(), conversation.getConversationType(),
                    conversation.getTargetId(), ConversationListAdapter.titleOf(conversation));
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addChangeListener(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeChangeListener(refresh);
        super.onPause();
    }

    private void refresh() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only the presence of a type's query parameter counts in this stub; its value, which
            // in IMKit decides whether that type is folded into one aggregated row, is ignored.
            if (uri == null || uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        adapter.setConversations(RongIM.getInstance().getConversationList(
                types.toArray(new Conversation.ConversationType[0])));
    }
}
