/*
 * Shows every member of one group. The group id arrives under the intent extra key_1; initView
 * reads it and sets up a divided list. initData then asks the server for that group's members and
 * puts the ept list into the adapter. A failed request replaces the list with an empty view whose
 * retry runs initData again.
 */
package com.soltebex.prototype.module.chat.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.chat.adapter.GroupMemberAdapter;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class TotalGroupMemberActivity extends BaseTitleActivity {
    @BindView(R.id.rv) RecyclerView rv;
    private GroupMemberAdapter adapter;
    private String groupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_group_member;
    }

    @Override
    public void initView() {
        // groupId has to be set here, before initData sends it in the request.
        groupId = getIntent().getStringExtra("key_1");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new ListDividerDecoration(this,
                LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.background)));
        adapter = new GroupMemberAdapter(R.layout.item_select_friend, new ArrayList<>());
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        addCall(GroupApi.getGroupMember(groupId, new ResponseCallback<HttpResult<GroupMember>>(this) {
            @Override
            public void onSuccess(HttpResult<GroupMember> response) {
                // Only the ept part of the returned GroupMember is shown.
                List<GroupMember.EptBean> list = response.getData().getEpt();
                adapter.setNewData(list);
            }

            @Override
            public void onError(TxException e) {
                // The retry runs the same request again with the groupId that is already stored.
                adapter.setEmptyView(EmptyViewHelper.createEmptyView(TotalGroupMemberActivity.this, rv, e,
                        () -> TotalGroupMemberActivity.this.initData()));
            }
        }));
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.total_member);
    }
}
