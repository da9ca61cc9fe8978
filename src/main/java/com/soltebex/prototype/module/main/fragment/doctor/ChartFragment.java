/*
 * Shows a three-page tabbed chat screen: initView fills a ViewPager with a Rong conversation list,
 * a friend list and a group list, links it to a SlidingTabLayout, and registers this fragment for
 * RongIM unread-count changes on private and group conversations. initData then fetches a Rong
 * token, stores it in UserSession and connects to Rong, and makes the title bar's right image open
 * SelectFriendsActivity. The content layout's touch flag is turned on in initView and turned off
 * again if the token request fails. onDestroyView removes the unread observer, so the unread dot
 * on the first tab only changes while the view exists.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.prototype.CustomApplication;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment2;
import com.soltebex.prototype.data.service.GroupApi;
import com.soltebex.prototype.module.chat.activity.SelectFriendsActivity;
import com.soltebex.prototype.module.chat.fragment.FriendFragment;
import com.soltebex.prototype.module.chat.fragment.GroupFragment;
import com.soltebex.prototype.module.chat.rongyun.RongHelper;
import com.soltebex.prototype.module.main.View.TouchContorllerLinearLayout;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 工作组
 */
public class ChartFragment extends BaseFragment2 implements IUnReadMessageObserver {
    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    @BindView(R.id.content)
    TouchContorllerLinearLayout content;
    /**
     * Titles are looked up by pager position, so their order must match the order in which
     * initView adds pages to fragments.
     */
    private String[] tabTitles = new String[]{"会话列表", "好友列表", "群组列表"};
    /**
     * The adapter reads this list directly, so its size is the page count and its order is the tab
     * order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ChartPagerAdapter pagerAdapter;
    /**
     * The base class's right-hand title image, assigned in initView; initData subscribes to its
     * clicks, so initView has to run first or the subscription gets a null view.
     */
    private ImageView addButton;

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    /**
     * On success the token is stored in UserSession and then read back from there for the
     * connection; on failure only a toast is shown and the content touch flag is cleared, with no
     * retry.
     */
    private void loadRongToken() {
        addCall(GroupApi.fetchRongToken(new HttpCallback<HttpResult<String>>(false) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                UserSession.getInstance().setRongyunToken(result.getData());
                connectRong(UserSession.getInstance().getRongyunToken());
            }

            @Override
            public void onError(TxException e) {
                showToast(e.getDetailMessage());
                content.setTouchFlag(false);
            }
        }));
    }

    private Fragment createConversationFragment() {
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setAdapter(new ConversationListAdapter(RongContext.getInstance()));
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .build();
        fragment.setUri(uri);
        return fragment;
    }


    @Override
    public void initData() {
        loadRongToken();
        // Each click on the add button starts SelectFriendsActivity with the boolean extra key_1
        // set to false.
        RxView.clicks(addButton).subscribe(v -> {
            Intent intent = new Intent(getActivity(), SelectFriendsActivity.class);
            intent.putExtra("key_1", false);
            startAnimActivity(intent);
        });
    }

    @Override
    public void initView() {
        setTitleMode(true, false);
        getRightImageView().setVisibility(android.view.View.VISIBLE);
        addButton = getRightImageView();
        addButton.setImageResource(R.drawable.ic_add_black);
        addButton.setBackgroundResource(R.drawable.click_white_ripple);
        fragments.add(createConversationFragment());
        fragments.add(FriendFragment.newInstance());
        fragments.add(GroupFragment.newInstance());
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new ChartPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // This has to come after setAdapter, because the tab layout builds its tabs from the
        // pager's adapter and its page titles.
        tlCate.setViewPager(vpContent);
        content.setTouchFlag(true);
        // Only private and group conversations feed the count passed to onCountChanged.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this,
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    protected String getTitle() {
        return "工作组";
    }

    /**
     * Serves the prebuilt page fragments and titles by position, so getItem never creates new
     * pages.
     */
    private class ChartPagerAdapter extends FragmentPagerAdapter {

        public ChartPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * The process-name check keeps the connection in the process whose name equals the package
     * name. The callback is an empty ConnectCallback, so connect results are not handled here.
     */
    private void connectRong(String token) {
        // 仅在主进程中连接融云
        if (getActivity().getApplicationInfo().packageName.equals(CustomApplication.getProcessName(getActivity()))) {
            RongHelper.connect(getActivity(), token, new RongHelper.ConnectCallback() {

            });
        }
    }

    /**
     * i is the unread total. Any count above zero shows a dot on tab 0, which is the conversation
     * list, and 0 hides it. The null check skips updates that arrive after the views are unbound.
     */
    @Override
    public void onCountChanged(int i) {
        if (tlCate != null) {
            if (i > 0) {
                tlCate.showDot(0);
            } else {
                tlCate.hideMsg(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views go away, so no later count change reaches onCountChanged.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        super.onDestroyView();
    }
}
