/*
 * A form that creates a group chat from member ids passed under "key_1". The header's right text
 * acts as the confirm button. It runs validateInput, then createGroup, which sends the
 * comma-joined ids, the trimmed name and avatarUrl to GroupApi. avatarUrl changes only when the
 * crop screen returns an uploaded file in onActivityResult. On success it refreshes RongIM's group
 * cache, then joins the group through ChatDataRepository. Once the join succeeds it posts
 * CreateGroupEvent, opens the new group conversation and finishes.
 */
package com.soltebex.prototype.module.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.chat.event.CreateGroupEvent;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.widget.CleanableEditText;
import com.soltebex.txutils.widget.avatar.CropImage;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupActivity extends BaseTitleActivity {
    @BindView(R.id.img_Group_portrait)
    AsyncImageView imgGroupPortrait;
    @BindView(R.id.create_groupname)
    CleanableEditText createGroupname;
    /**
     * Replaced in initView by the launching intent's list. validateInput refuses to proceed when
     * it is empty.
     */
    private List<String> memberIds = new ArrayList<>();
    /**
     * Filled by validateInput. createGroup reads the field text again instead of this value.
     */
    private String groupName;
    /**
     * Keeps its initial value until a successful crop result supplies an uploaded file URL.
     */
    String avatarUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initView() {
        memberIds = getIntent().getStringArrayListExtra("key_1");
        getRightTextView().setTextColor(Color.BLACK);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("确认");
        // Creation runs only when every check in validateInput passes.
        getRightTextView().setOnClickListener(view -> {
            if (validateInput()) {
                createGroup();
            }
        });
    }

    @OnClick({R.id.img_Group_portrait, R.id.create_groupname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Group_portrait:
                // The keyboard is hidden before the crop screen opens. The crop screen's result
                // arrives in onActivityResult.
                hideSoftInput();
                CropImage.create().setSize(100).start(this);
                break;
            // Clicks on the name field fall through here and do nothing extra.
            default:
        }
    }

    @Override
    public void initData() {

    }

    private void createGroup() {
        // Joins the ids with commas, for example ["a","b","c"] gives "a,b,c". A single id is sent
        // alone, and an empty list gives "".
        String memberIdsString = "";
        for (int i = 0; i < memberIds.size(); i++) {
            if (i == 0) {
                memberIdsString = memberIds.get(i);
            } else {
                memberIdsString = memberIdsString + "," + memberIds.get(i);
            }
        }
        addCall(GroupApi.createGroup(memberIdsString, createGroupname.getText().toString().trim(), avatarUrl,
                new HttpCallback2<HttpResult<GroupBean>>(this) {
                    @Override
                    public void onSuccess(HttpResult<GroupBean> result) {
                        CreateGroupActivity.this.showToast("创建成功");
                        GroupBean group = result.getData();
                        if (group != null) {
                            // A blank group URL becomes a null portrait Uri rather than Uri.parse
                            // of an empty string.
                            Group groupInfo = new Group(String.valueOf(group.getId_()),
                                    group.getGroupName(),
                                    TextUtils.isEmpty(group.getGroupUrl()) ? null : Uri.parse(group.getGroupUrl()));
                            // Refreshes RongIM's cached name and portrait for the new group before
                            // the conversation is opened.
                            RongIM.getInstance().refreshGroupInfoCache(groupInfo);
                            try {
                                // The try only catches exceptions thrown while subscribing. Stream
                                // errors go to the second Consumer, which prints them.
                                ChatDataRepository.joinGroup(group).subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        //加入成功后
                                        EventBus.getDefault().post(new CreateGroupEvent());
                                        // The user lands in the new group's conversation only
                                        // after joining succeeds.
                                        RongIM.getInstance().startConversation(CreateGroupActivity.this,
                                                io.rong.imlib.model.Conversation.ConversationType.GROUP,
                                                String.valueOf(group.getId_()),
                                                group.getGroupName());
                                        CreateGroupActivity.this.finish();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                }));

    }

    /**
     * Rejects an empty name and a name of one char. When AndroidEmoji.isEmoji matches, it also
     * rejects a name of length 2 or less: one emoji outside the Basic Multilingual Plane is a
     * surrogate pair, so its length is 2. An empty member list also fails, but shows no toast.
     */
    private boolean validateInput() {
        groupName = createGroupname.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            showToast(getString(R.string.group_name_not_is_null));
            return false;
        }
        if (groupName.length() == 1) {
            showToast(getString(R.string.group_name_size_is_one));
            return false;
        }
        if (AndroidEmoji.isEmoji(groupName)) {
            if (groupName.length() <= 2) {
                showToast(getString(R.string.group_name_size_is_one));
                return false;
            }
        }
        if (memberIds.size() < 1) {
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries a TxFileResult under "result", and its URL becomes avatarUrl and the
        // preview image.
        if (resultCode == Activity.RESULT_OK) {
            TxFileResult txFileResult = (TxFileResult) data.getSerializableExtra("result");
            if (txFileResult != null) {
                avatarUrl = txFileResult.getFileUrl();
                imgGroupPortrait.setResource(avatarUrl, R.drawable.add_group_head);
            }
        } else if (resultCode == 99) {
            if (data != null) {
                showToast("上传失败，" + data.getStringExtra("result_error"));
            } else {
                showToast("上传失败");
            }
        }
    }


    @Override
    protected String getTitle2() {
        return "创建群组";
    }
}
