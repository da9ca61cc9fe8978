/*
 * Lists the user's experts as chat contacts. initView sets up the list, a letter side bar, and a
 * tap that opens a private Rong conversation with the chosen expert. loadFriends fetches page 0; a
 * successful reply gets pinyin initials, is sorted, saved through ChatDataRepository and shown. On
 * failure, result code 4500 goes straight to an empty view with a retry. Any other code shows a
 * toast and falls back to experts stored in the local database, loaded on an io thread.
 * localDisposable tracks that local load so a newer load or onDestroyView can cancel it.
 */
package com.soltebex.prototype.module.chat.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.chat.adapter.ExpertAdapter;
import com.soltebex.prototype.module.chat.pinyin.ExpertLetterComparator;
import com.soltebex.prototype.module.chat.pinyin.SideBar;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.PinyinUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableOnSubscribe;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.group_dialog) TextView groupDialog;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.sideBar) SideBar sideBar;
    private ExpertAdapter adapter;
    private ExpertLetterComparator pinyinComparator;
    /**
     * Holds only the latest local fallback load. It is disposed before a new load starts and when
     * the view is destroyed.
     */
    private Disposable localDisposable;

    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    public void initView() {
        rv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new ListDividerDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(getActivity(), R.color.background)));
        adapter = new ExpertAdapter(R.layout.item_list_friend, new ArrayList<>());
        // Load more never fetches another page, because onLoadMoreRequested only ends the load
        // state.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ExpertBean bean = (ExpertBean) baseQuickAdapter.getData().get(i);
                // The expert id, converted to a string, is the target id of the private
                // conversation, and the name becomes its title.
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, String.valueOf(bean.getExpId()), bean.getName());
            }
        });
        rv.setAdapter(adapter);

        pinyinComparator = ExpertLetterComparator.getInstance();
        sideBar.setTextView(groupDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character is looked up. A result of -1 leaves the list in place;
                // otherwise the matching row is pinned to the top with offset 0.
                int position = adapter.findLetterPosition(s.charAt(0));
                if (position != -1) {
                    rv.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadFriends();
    }

    public void loadFriends() {
        // Only page 0 is fetched.
        addRequest(ExpertApi.getExpertsByPage(0, new ResponseCallback<HttpResult<List<ExpertBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<ExpertBean>> response) {
                List<ExpertBean> result = response.getData();
                // Load more is turned off once the full server list is shown.
                adapter.setEnableLoadMore(false);
                adapter.setNewData(sortFriends(result));
            }

            @Override
            public void onError(TxException e) {
                // Code 4500 skips the local fallback and shows the empty view at once.
                if (e.getResultCode() == 4500) {
                    showEmpty(e);
                } else {
                    showToast(e.getDetailMessage());
                    // Load more is turned back on only on this fallback path.
                    adapter.setEnableLoadMore(true);
                    loadLocalFriends(e);
                }
            }
        }));
    }

    private void showEmpty(TxException e) {
        // The retry on the empty view runs the network load again.
        adapter.setEmptyView(EmptyViewHelper.createEmptyView(getActivity(), rv, e, this::loadFriends));
    }

    @Override
    public void onLoadMoreRequested() {
        // The null check covers a call that comes before initView has created the adapter.
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    private void fillLetters(List<ExpertBean> result) {
        for (ExpertBean bean : result) {
            String firstPinyin = PinyinUtil.getFirstPinyin(bean.getName());
            bean.setLetters(firstPinyin.toUpperCase());
        }
    }

    private List<ExpertBean> sortFriends(List<ExpertBean> result) {
        fillLetters(result);
        Collections.sort(result, pinyinComparator);
        ChatDataRepository.saveExperts(result);
        return result;
    }

    private void loadLocalFriends(TxException e) {
        // Cancels a previous local load that is still running, so results from two fallbacks never
        // both reach the adapter.
        if (localDisposable != null) {
            localDisposable.dispose();
        }
        // The database read, the letter fill and the sort run on an io thread; the result is
        // handed to the main thread.
        localDisposable = io.reactivex.Observable.create((ObservableOnSubscribe<List<ExpertBean>>) emitter -> {
            List<ExpertBean> list = DbProvider.getDb().findAll(ExpertBean.class);
            fillLetters(list);
            Collections.sort(list, pinyinComparator);
            emitter.onNext(list);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<ExpertBean>>) list -> {
                    // A non-empty list is shown after sortFriends sorts it again and saves it. An
                    // empty list, or any error from the read, shows the empty view with the
                    // original network error.
                    if (list.size() > 0) {
                        adapter.setNewData(sortFriends(list));
                    } else {
                        showEmpty(e);
                    }
                }, throwable -> showEmpty(e));
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a pending local result from reaching the adapter after the view is
        // gone. Setting the field to null means loadLocalFriends will not dispose it a second
        // time.
        if (localDisposable != null) {
            localDisposable.dispose();
            localDisposable = null;
        }
        super.onDestroyView();
    }
}
