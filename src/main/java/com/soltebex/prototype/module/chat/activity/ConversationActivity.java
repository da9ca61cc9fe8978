/*
 * Sets up the header of a RongIM conversation screen that is opened through a URI. The target id
 * comes from the "targetId" query parameter, the conversation type from the last path segment, and
 * the title from the "title" parameter. The right header image depends on the type. For a private
 * chat it offers to clear the history. For a group chat it opens the group detail screen, fetching
 * the group first if the intent did not carry it. A QuitGroupEvent closes the screen.
 */
package com.soltebex.prototype.module.chat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.chat.event.QuitGroupEvent;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class ConversationActivity extends BaseTitleActivity {
    private String targetId;
    /**
     * Decides both the header icon and what a click on it does.
     */
    private io.rong.imlib.model.Conversation.ConversationType conversationType;
    /**
     * Comes from the extras only in group chats, and is filled later by loadGroup or
     * loadGroupFromServer if absent.
     */
    private GroupBean group;
    private ImageView avatarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        // Turned on because this activity declares an @Subscribe handler for QuitGroupEvent.
        enableEventBus();
        Uri uri = getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            // The segment is uppercased to match the enum constant names, for example "group"
            // becomes GROUP. Locale.US keeps the case mapping the same on every device locale.
            // valueOf throws IllegalArgumentException for any segment that names no constant.
            conversationType = io.rong.imlib.model.Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        }
        Bundle bundle = getIntent().getExtras();
        if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.GROUP)) {
            if (bundle != null) {
                group = (GroupBean) bundle.getSerializable("key_1");
            }
        }

        avatarView = getRightImageOne();
        avatarView.setVisibility(View.VISIBLE);
        if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.PRIVATE)) {
            avatarView.setImageResource( R.drawable.icon_private);
        } else if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.GROUP)) {
            avatarView.setImageResource( R.drawable.icon_group);
        }
        // RxBinding emits once per click, and the branch is chosen by conversationType at click
        // time.
        RxView.clicks(avatarView).subscribe((Action1<Void>) avoid->{
            if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.PRIVATE)) {
                showClearHistoryDialog();
            } else if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.GROUP)) {
                // Without a group object there is nothing to pass to GroupDetailActivity, so it is
                // loaded first.
                if (group == null) {
                    loadGroup();
                } else {
                    openGroupDetail();
                }
            }
        });
    }

    private void openGroupDetail() {
        // targetId goes under "key_1" and the group under "key_2", the keys GroupDetailActivity
        // reads.
        startAnimActivity(new Intent(this, GroupDetailActivity.class)
                .putExtra("key_1", targetId)
                .putExtra("key_2", group));
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitle2() {
        String title = getIntent().getData().getQueryParameter("title");
        return title;
    }

    /**
     * 是否删除聊天记录
     */
    private void showClearHistoryDialog() {
        new AlertDialog.Builder(this)
                .setMessage("是否删除聊天记录")
                .setCancelable(true)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Clears only the local messages of this private conversation.
                    RongIM.getInstance().clearMessages(
                            io.rong.imlib.model.Conversation.ConversationType.PRIVATE, targetId);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel()).show();
    }

    private void loadGroup() {
        // Results are moved to the main thread because the callback writes fields and may start an
        // activity.
        ChatDataRepository.getGroupById(targetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GroupBean>() {
                    @Override
                    public void accept(GroupBean groupBean) throws Exception {
                        group = groupBean;
                        // The repository value is stored but then replaced: the detail screen
                        // opens only after the server call succeeds.
                        loadGroupFromServer();
                    }
                });
    }

    private void loadGroupFromServer() {
        addCall(GroupApi.getGroup(targetId, new HttpCallback2<HttpResult<GroupBean>>(this, true) {
            @Override
            public void onSuccess(HttpResult<GroupBean> result) {
                group = result.getData();
                openGroupDetail();
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    /**
     * Closes this conversation whenever a QuitGroupEvent is delivered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitGroupuccess(QuitGroupEvent event) {
        finish();
    }

}
