/*
 * Lists the groups the user has joined. initData fetches them from the server, shows them and
 * saves them through ChatDataRepository. A tap opens a Rong group conversation that carries the
 * chosen GroupBean in a bundle. Failure code 4500 shows an empty view; any other failure shows a
 * toast and falls back to the groups saved earlier. CreateGroupEvent and QuitGroupEvent arrive on
 * the main thread and reload from the saved groups only, with no network call.
 */
package com.soltebex.prototype.module.chat.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.chat.adapter.GroupAdapter;
import com.soltebex.prototype.module.chat.event.CreateGroupEvent;
import com.soltebex.prototype.module.chat.event.QuitGroupEvent;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends BaseFragment {
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.srl) SwipeRefreshLayout srl;
    private GroupAdapter adapter;

    public static GroupFragment newInstance() {
        return new GroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        // Event bus registration is needed for the two @Subscribe handlers at the end of the
        // class.
        setEventBusEnabled();
        // Pull to refresh is disabled, so reloads come only from the empty view's retry or from
        // the two events.
        srl.setEnabled(false);
        rv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new ListDividerDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(getActivity(), R.color.background)));
        adapter = new GroupAdapter(R.layout.item_list_friend, new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GroupBean bean = (GroupBean) baseQuickAdapter.getData().get(i);
                Bundle bundle = new Bundle();
                // The whole bean goes into the bundle under key_1, so GroupBean has to remain
                // Serializable.
                bundle.putSerializable("key_1", bean);
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP, String.valueOf(bean.getId_()), bean.getGroupName(), bundle);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        addRequest(GroupApi.getGroups(new ResponseCallback<HttpResult<List<GroupBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<GroupBean>> response) {
                List<GroupBean> result = response.getData();
                adapter.setNewData(result);
                // The server list is saved so that loadLocalGroups has data to show after later
                // failures or events.
                ChatDataRepository.saveJoinedGroups(result);
            }

            @Override
            public void onError(TxException e) {
                if (e.getResultCode() == 4500) {
                    showEmpty(e);
                } else {
                    showToast(e.getDetailMessage());
                    loadLocalGroups(e);
                }
            }
        }));
    }

    private void showEmpty(TxException e) {
        // The data is cleared first, so old rows are not left on screen hiding the empty view.
        adapter.setNewData(new ArrayList<>());
        adapter.setEmptyView(EmptyViewHelper.createEmptyView(getActivity(), rv, e, this::initData));
    }

    private void loadLocalGroups(TxException e) {
        // Reads the saved groups. A non-empty list replaces the adapter data, and an empty one
        // shows the empty view with the error passed in.
        ChatDataRepository.getJoinedGroups().subscribe((Consumer<List<GroupBean>>) list -> {
            if (list.size() > 0) {
                adapter.setNewData(list);
            } else {
                showEmpty(e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CreatGroupccess(CreateGroupEvent event) {
        // No server request is made here. The TxException with code 4500 and no message is only
        // used for the empty view in case no groups are stored.
        loadLocalGroups(new TxException(4500, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitGroupccess(QuitGroupEvent event) {
        // Same local-only reload as after creating a group, this time after leaving one.
        loadLocalGroups(new TxException(4500, null));
    }

}
