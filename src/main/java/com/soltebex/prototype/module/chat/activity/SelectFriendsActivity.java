/*
 * Lets the user pick experts for a new group. A list of experts is fetched from the server, given
 * uppercase pinyin initials, sorted, saved through ChatDataRepository and shown in a selectable
 * list with a letter side bar for jumping. If the request fails, experts stored in the local
 * database are loaded off the main thread, prepared the same way and shown; if there are none, an
 * empty view with a retry is shown instead. The title bar's right button passes the selected ids
 * to CreateGroupActivity, and a CreateGroupEvent on the event bus closes this screen.
 */
package com.soltebex.prototype.module.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.chat.adapter.ExpertSelectAdapter;
import com.soltebex.prototype.module.chat.event.CreateGroupEvent;
import com.soltebex.prototype.module.chat.pinyin.ExpertLetterComparator;
import com.soltebex.prototype.module.chat.pinyin.SideBar;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.PinyinUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFriendsActivity extends BaseTitleActivity {
    private TextView rightTextView;
    /**
     * Popup text view handed to the side bar through setTextView in initView.
     */
    @BindView(R.id.group_dialog) TextView groupDialog;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.sideBar) SideBar sideBar;
    private ExpertSelectAdapter adapter;
    private ExpertLetterComparator pinyinComparator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_friends;
    }

    @Override
    public void initView() {
        // Registers this activity on the event bus so creatGroupSuccess can receive
        // CreateGroupEvent.
        enableEventBus();
        rightTextView = getRightTextView();
        rightTextView.setText("确定");
        rightTextView.setTextColor(Color.BLACK);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setBackgroundResource(R.drawable.click_white_ripple);
        // Moves on only when at least one expert is selected; otherwise a toast asks the user to
        // invite at least one friend. The selected ids travel to CreateGroupActivity under the
        // extra key_1.
        com.jakewharton.rxbinding.view.RxView.clicks(rightTextView).subscribe(aVoid -> {
            if (adapter.getSelectedIds().size() > 0) {
                startAnimActivity(new Intent(this, CreateGroupActivity.class).putExtra("key_1", adapter.getSelectedIds()));
            } else {
                showToast("请至少邀请一位好友创建群组");
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new ListDividerDecoration(this,
                LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.background)));
        adapter = new ExpertSelectAdapter(R.layout.item_select_friend, new ArrayList<>());
        adapter.setCountView(rightTextView);
        rv.setAdapter(adapter);

        // The same comparator instance orders both the server list and the locally stored list.
        pinyinComparator = ExpertLetterComparator.getInstance();
        sideBar.setTextView(groupDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up. A result of -1
                // means no row matches, and the list stays where it is. scrollToPositionWithOffset
                // with offset 0 puts the matching row at the very top instead of just bringing it
                // into view.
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
        // Only page 0 is requested.
        addCall(ExpertApi.getExpertsByPage(0, new ResponseCallback<HttpResult<List<ExpertBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<ExpertBean>> response) {
                List<ExpertBean> result = response.getData();
                // sortFriends changes the list in place and returns that same list.
                adapter.setNewData(sortFriends(result));
            }

            @Override
            public void onError(TxException e) {
                // Fall back to the locally stored experts when the request fails
                io.reactivex.Observable.create((ObservableOnSubscribe<List<ExpertBean>>) emitter -> {
                    // This runs on an io thread, so the database read and the sort stay off the
                    // main thread.
                    List<ExpertBean> list = DbProvider.getDb().findAll(ExpertBean.class);
                    fillLetters(list);
                    Collections.sort(list, pinyinComparator);
                    emitter.onNext(list);
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((Consumer<List<ExpertBean>>) list -> {
                            // An empty local table leads to the empty view, which carries the
                            // original network error and a retry that runs initData again.
                            if (list.size() > 0) {
                                // The list is already sorted at this point; sortFriends fills the
                                // letters and sorts it again, then writes it back through
                                // ChatDataRepository.
                                adapter.setNewData(sortFriends(list));
                            } else {
                                showEmpty(e);
                            }
                        });
            }
        }));
    }

    private void showEmpty(TxException e) {
        adapter.setEmptyView(EmptyViewHelper.createEmptyView(this, rv, e, this::initData));
    }

    @Override
    protected String getTitle2() {
        return "选择群组成员";
    }

    /**
     * Closes the selection screen once a CreateGroupEvent arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void creatGroupSuccess(CreateGroupEvent event) {
        finish();
    }

    /**
     * Gives each bean its letters value: the first pinyin of its name, uppercased.
     */
    private void fillLetters(List<ExpertBean> result) {
        for (ExpertBean bean : result) {
            String firstPinyin = PinyinUtil.getFirstPinyin(bean.getName());
            bean.setLetters(firstPinyin.toUpperCase());
        }
    }

    /**
     * Fills the letters, sorts in place with the shared comparator, saves the sorted list through
     * ChatDataRepository and returns the same list object. It does not return a copy.
     */
    private List<ExpertBean> sortFriends(List<ExpertBean> result) {
        fillLetters(result);
        Collections.sort(result, pinyinComparator);
        ChatDataRepository.saveExperts(result);
        return result;
    }
}
