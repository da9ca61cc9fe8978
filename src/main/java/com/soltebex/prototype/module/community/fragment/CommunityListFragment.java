/*
 * Shows community posts in a pull-to-refresh list that holds a single page. requestFirstPage picks
 * the source from the arguments written by newInstance: the user's own posts, or all posts
 * optionally narrowed to a category. Next-page requests return nothing and both page indexes are
 * 0, so the first response is the whole list. Item and reply taps need a logged-in user and
 * otherwise open the login screen. Quest, reply and Flag events reload the list through initData,
 * while like events are ignored.
 */
package com.soltebex.prototype.module.community.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.CommunityApi;
import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.baselibrary.base.fragment.BasePullToRefreshListFragment;
import com.soltebex.prototype.baselibrary.flags.Flag;
import com.soltebex.prototype.module.community.activity.CommunityDetailActivity;
import com.soltebex.prototype.module.community.activity.CommunityReplyActivity;
import com.soltebex.prototype.module.community.adapter.CommunityAdapter;
import com.soltebex.prototype.module.community.event.LikeUpdateEvent;
import com.soltebex.prototype.module.community.event.QuestUpdateEvent;
import com.soltebex.prototype.module.community.event.ReplyUpdateEvent;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommunityListFragment extends BasePullToRefreshListFragment<CommunityBean, List<CommunityBean>>
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * @param showMyCommunity 1 lists the user's own posts
     */
    public static CommunityListFragment newInstance(int showMyCommunity) {
        // "key_1" holds the mode flag. Any value other than 1, or no arguments at all, lists every
        // post, or those of the category "key_2" where it is set.
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("key_1", showMyCommunity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initViews() {
        // Turns on EventBus delivery, which the @Subscribe methods below need; it is done before
        // the base setup in super.initViews() runs.
        setEventBusEnabled();
        super.initViews();
    }

    @Override
    protected void requestFirstPage(int page, String start, ApiCallback<List<CommunityBean>> callback) {
        // Stays 0 when the fragment has no arguments, which selects the all-posts branch.
        int showMyCommunity = 0;
        if (getArguments() != null) {
            showMyCommunity = getArguments().getInt("key_1");
        }
        MainThreadCall call;
        if (1 == showMyCommunity) {
            call = CommunityApi.getMyCommunities(callback);
        } else {
            // Bundle.get returns null for an absent "key_2", so no category is sent; a stored
            // value that is not an Integer would fail the cast.
            call = CommunityApi.getCommunities(getArguments() == null ? null : (Integer) getArguments().get("key_2"), callback);
        }
        addCall(call);
    }

    @Override
    protected int getFirstPageIndex(List<CommunityBean> communityBeen) {
        // First and last index are both 0, so the base class sees a single page.
        return 0;
    }

    @Override
    protected int getLastPageIndex(List<CommunityBean> communityBeen) {
        return 0;
    }

    @Override
    protected void requestNextPage(int page, String start, ApiCallback<List<CommunityBean>> callback) {
        // Ends the request at once without onSuccess, so no items are added and the list keeps
        // only the first page.
        callback.onStart();
        callback.onFinish();
    }

    @Override
    protected List<CommunityBean> parseData(List<CommunityBean> list) {
        return filterList(list);
    }

    /**
     * Returns the list as is; a subclass can override it to drop posts before they reach the
     * adapter.
     */
    protected List<CommunityBean> filterList(List<CommunityBean> list) {
        return list;
    }

    @Override
    protected BaseQuickAdapter<CommunityBean, BaseViewHolder> createAdapter() {
        // The adapter shares the base class's items list, which the click handlers index by
        // position.
        CommunityAdapter adapter = new CommunityAdapter(items);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a login the tap opens LoginActivity; with one, the post's id is passed to the
        // detail screen as a String.
        if (UserSession.isLoggedIn()) {
            CommunityDetailActivity.launch(getActivity(), "" + items.get(position).getCId());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tvReply child is handled; taps on other child views fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.tvReply:
                if (UserSession.isLoggedIn()) {
                    CommunityReplyActivity.start(getActivity(), "" + items.get(position).getCId());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
        }
    }

    @Subscribe
    public void onQuestUpdateEvent(QuestUpdateEvent event) {
        initData();
    }

    @Subscribe
    public void replyUpdateEvent(ReplyUpdateEvent event) {
        initData();
    }

    @Subscribe
    public void onLikeUpdateEvent(LikeUpdateEvent event) {
        // Like updates do not reload the list
    }

    @Subscribe
    public void onLoginEvent(Flag event) {
        initData();
    }
}
