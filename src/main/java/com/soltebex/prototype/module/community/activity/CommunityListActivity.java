/*
 * Lists community posts with pull-to-refresh, opens a post's detail or reply screen on tap, and
 * sends logged-out users to login instead. Each refresh fetches the whole list from
 * UserApi.getMyCommunities, while load-more fetches nothing and ends at once, so the list has one
 * page. The activity subscribes to the event bus and refreshes when a post update or reply update
 * event arrives.
 */
package com.soltebex.prototype.module.community.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.baselibrary.base.activity.BasePullToRefreshListTitleActivity;
import com.soltebex.prototype.module.community.adapter.CommunityAdapter;
import com.soltebex.prototype.module.community.event.LikeUpdateEvent;
import com.soltebex.prototype.module.community.event.QuestUpdateEvent;
import com.soltebex.prototype.module.community.event.ReplyUpdateEvent;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommunityListActivity extends BasePullToRefreshListTitleActivity<CommunityBean, List<CommunityBean>> implements BaseQuickAdapter.OnItemChildClickListener {
    public static void launch(Context context) {
        Intent intent = new Intent(context, CommunityListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "社区问答";
    }

    @Override
    public void initView() {
        // Turns on delivery to the @Subscribe methods below, ahead of the base class's own view
        // setup.
        setEventBusEnabled();
        super.initView();
    }

    @Override
    protected int computeRefreshPosition(List<CommunityBean> localData) {
        return 0;
    }

    @Override
    protected int computeLoadMorePosition(List<CommunityBean> localData) {
        return 0;
    }

    @Override
    protected List<CommunityBean> parseList(List<CommunityBean> data) {
        return data;
    }

    /**
     * page and pageSize are not passed on; the request returns the full list every time.
     */
    @Override
    protected void requestRefresh(int page, String pageSize, ApiCallback<List<CommunityBean>> callback) {
        addCall(UserApi.getMyCommunities(callback));
    }

    @Override
    protected void requestLoadMore(int page, String pageSize, ApiCallback<List<CommunityBean>> callback) {
        // Marks the adapter as having no more data and finishes the callback without any network
        // call, so load-more stops at once.
        adapter.loadMoreEnd();
        callback.onFinish();
    }

    @Override
    protected BaseQuickAdapter<CommunityBean, BaseViewHolder> createAdapter() {
        // The adapter shares dataList with the base class, so the positions in the click handlers
        // index that same list.
        CommunityAdapter communityAdapter = new CommunityAdapter(dataList);
        communityAdapter.setOnItemChildClickListener(this);
        return communityAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (UserSession.isLoggedIn()) {
            // The numeric post id becomes a string by appending an empty string.
            CommunityDetailActivity.launch(this, dataList.get(position).getCId() + "");
        } else {
            LoginActivity.start(this);
        }
    }

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the reply text inside an item is handled; CommunityAdapter registers it as a child
        // click.
        switch (view.getId()) {
            case R.id.tvReply:
                if (UserSession.isLoggedIn()) {
                    CommunityReplyActivity.start(this, dataList.get(position).getCId() + "");
                } else {
                    LoginActivity.start(this);
                }
                break;
        }
    }

    @Subscribe
    public void onQuestUpdateEvent(QuestUpdateEvent event) {
        // A post update event reloads the whole list.
        onRefresh();
    }

    @Subscribe
    public void onLikeUpdateEvent(LikeUpdateEvent event) {
    }

    @Subscribe
    public void replyUpdateEvent(ReplyUpdateEvent event) {
        // A reply update event reloads the whole list as well.
        onRefresh();
    }
}
