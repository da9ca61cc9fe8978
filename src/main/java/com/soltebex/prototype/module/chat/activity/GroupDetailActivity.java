/*
 * Shows one group's details: its name, member count, clear history, member list, and quit or
 * dismiss. The group id comes from "key_1" and an optional GroupBean from "key_2". Quit and
 * dismiss go through NoticePresenter, which reports back through onSubmitted or onRemoved. Both
 * callbacks then clear and remove the local RongIM conversation and leave the group through
 * ChatDataRepository. The screen finishes only when that leave succeeds.
 */
package com.soltebex.prototype.module.chat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.prototype.module.main.notice.NoticeContract;
import com.soltebex.prototype.module.main.notice.NoticePresenter;
import com.soltebex.prototype.view.MyGridView;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.model.HttpResult;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

public class GroupDetailActivity extends BaseTitleActivity implements NoticeContract.NoticeView {
    @BindView(R.id.group_displayname_text)
    TextView groupDisplaynameText;
    @BindView(R.id.group_member_size)
    TextView groupMemberSize;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.group_quit)
    Button groupQuit;
    @BindView(R.id.group_dismiss)
    Button groupDismiss;
    private String groupId;
    private GroupBean groupInfo;
    /**
     * Created in initView and detached in onDestroy.
     */
    private NoticePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("key_1");
        groupInfo = (GroupBean) getIntent().getSerializableExtra("key_2");
        presenter = new NoticePresenter(this, this);
        // Only the group master, as judged by the presenter, sees dismiss. Everyone else sees
        // quit, including when no GroupBean was passed.
        if (groupInfo != null && presenter.isCurrentUser(groupInfo.getGroupMasterId())) {
            groupDismiss.setVisibility(View.VISIBLE);
        } else {
            groupQuit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        if (groupInfo != null) {
            groupDisplaynameText.setText(groupInfo.getGroupName());
        }
        // The count is the size of the member list, for example 5 entries show "5人".
        addCall(GroupApi.getGroupMember(groupId, new ResponseCallback<HttpResult<GroupMember>>(this) {
            @Override
            public void onSuccess(HttpResult<GroupMember> response) {
                groupMemberSize.setText(response.getData().getEpt().size() + "人");
            }
        }));
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.group_info);
    }

    @OnClick({R.id.group_member_size_item, R.id.group_quit, R.id.group_dismiss, R.id.group_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_clean:
                confirmClearHistory();
                break;
            case R.id.group_member_size_item:
                // The member screen receives only the group id, under "key_1".
                Intent intent = new Intent(this, TotalGroupMemberActivity.class);
                intent.putExtra("key_1", groupId);
                startActivity(intent);
                break;
            case R.id.group_quit:
                confirmQuit();
                break;
            case R.id.group_dismiss:
                confirmDismiss();
                break;
            default:
        }
    }

    public void confirmClearHistory() {
        new AlertDialog.Builder(this)
                .setMessage("确认清除聊天记录？")
                .setCancelable(true)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Clears local messages only, and the toast shows right away.
                    RongIM.getInstance().clearMessages(io.rong.imlib.model.Conversation.ConversationType.GROUP, groupId);
                    showToast("清除成功");
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel()).show();
    }

    public void confirmQuit() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.confirm_quit_group))
                .setCancelable(true)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Sends this group id and the current doctor's id to the presenter; success
                    // returns through onSubmitted.
                    presenter.submit(groupId, UserSession.getDoctor().getId_());
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel()).show();
    }

    public void confirmDismiss() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.confirm_dismiss_group))
                .setCancelable(true)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Asks the presenter to remove the whole group; success returns through
                    // onRemoved.
                    presenter.remove(groupId);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel()).show();
    }

    @Override
    public void onSubmitted() {
        showToast("您已退出该群");
        finishAfterLeave();
    }

    @Override
    public void onRemoved() {
        showToast("您已解散该群");
        finishAfterLeave();
    }

    /**
     * Local history is cleared and the conversation removed before leaving. finish is called only
     * after leaveGroup emits, and only when a GroupBean was passed in.
     */
    private void finishAfterLeave() {
        RongIM.getInstance().clearMessages(io.rong.imlib.model.Conversation.ConversationType.GROUP, groupId);
        RongIM.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.GROUP, groupId);
        if (groupInfo != null) {
            ChatDataRepository.leaveGroup(String.valueOf(groupInfo.getId_())).subscribe((Consumer<Object>) o -> finish(), (Consumer<Throwable>) Throwable::printStackTrace);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView created the presenter. Detaching runs
        // before super.onDestroy.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

}
