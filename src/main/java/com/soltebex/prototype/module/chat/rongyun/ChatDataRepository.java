/*
 * Persists and reads chat experts and groups in the local database through one shared DbManager.
 * Each operation is wrapped in an RxJava Observable that runs on the io scheduler. Group
 * membership lives in a "join" column holding 1 or 0: joinGroup and saveJoinedGroups set it,
 * leaveGroup clears it, and getJoinedGroups reads the rows where it is 1. getGroupById falls back
 * to GroupApi when the group is not stored, then stores the fetched group as joined. The two save
 * methods subscribe themselves, while the others do nothing until their caller subscribes.
 */
package com.soltebex.prototype.module.chat.rongyun;

import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.module.chat.event.QuitGroupEvent;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.db.util.KeyValue;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatDataRepository {

    /**
     * Obtained once when the class loads and shared by every method below.
     */
    static DbManager database = DbProvider.getDb();

    public static void saveExperts(List<ExpertBean> experts) {
        Observable
                .create((ObservableOnSubscribe<Object>) emitter -> {
                    // Replaces the whole expert table: every stored ExpertBean is deleted before
                    // the list is saved, so an empty list leaves the table empty.
                    database.deleteAll(ExpertBean.class);
                    database.saveAll(experts);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ignored -> {
                });
    }

    public static Observable joinGroup(GroupBean group) {
        return Observable
                .create((ObservableOnSubscribe<Object>) emitter -> {
                    // Sets join to 1 before saving, so saveOrUpdate either inserts the group or
                    // overwrites its stored row as joined. The emitted 1 only signals completion
                    // and is delivered on the main thread.
                    group.setJoin(1);
                    database.saveOrUpdate(group);
                    emitter.onNext(1);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void saveJoinedGroups(List<GroupBean> groups) {
        Observable
                .create((ObservableOnSubscribe<Object>) emitter -> {
                    // Clears join on every stored group before marking the given ones. For
                    // example, with A and B stored as joined and the list [B, C], A ends at 0
                    // while B and C are saved with 1.
                    database.update(GroupBean.class, WhereBuilder.empty(), new KeyValue("join", 0));
                    for (GroupBean group : groups) {
                        group.setJoin(1);
                    }
                    database.saveOrUpdateAll(groups);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ignored -> {
                });
    }

    public static Observable<List<GroupBean>> getJoinedGroups() {
        return Observable
                .create((ObservableOnSubscribe<List<GroupBean>>) emitter -> {
                    List<GroupBean> groupBeans = database
                            .selector(GroupBean.class)
                            .where("join", "=", "1")
                            .findAll();
                    // A null result from findAll becomes an empty list, so subscribers always
                    // receive a list.
                    emitter.onNext(groupBeans == null ? new ArrayList<>() : groupBeans);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GroupBean> getGroupById(String groupId) {
        return Observable
                .create((ObservableOnSubscribe<GroupBean>) emitter -> {
                    GroupBean groupBean = (GroupBean) database
                            .selector(GroupBean.class)
                            .where("id_", "=", groupId)
                            .findFirst();
                    // A local hit is emitted at once. Otherwise the value comes from the HTTP
                    // callback, and a failed request emits nothing.
                    if (groupBean != null) {
                        emitter.onNext(groupBean);
                    } else {
                        GroupApi.getGroup(groupId, new HttpCallback2<HttpResult<GroupBean>>() {
                            @Override
                            public void onSuccess(HttpResult<GroupBean> response) {
                                // The fetched group is saved as joined, so the next lookup for
                                // this id finds it locally instead of calling the server.
                                joinGroup(response.getData())
                                        .subscribe(ignored -> {
                                        });
                                emitter.onNext(response.getData());
                            }

                            @Override
                            public void onFailed(TxException e) {
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public static Observable<ExpertBean> getExpertByExpId(String expId) {
        return Observable
                .create((ObservableOnSubscribe<ExpertBean>) emitter -> {
                    ExpertBean expertBean = (ExpertBean) database
                            .selector(ExpertBean.class)
                            .where("expId", "=", expId)
                            .findFirst();
                    // When no stored expert has this expId, nothing is emitted and subscribers
                    // receive no value.
                    if (expertBean != null) {
                        emitter.onNext(expertBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public static Observable leaveGroup(String groupId) {
        return Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    // Only the row whose id_ matches is cleared. QuitGroupEvent is posted from the
                    // io thread after the update, and the id reaches the subscriber on the main
                    // thread.
                    database.update(GroupBean.class, WhereBuilder.where("id_", "=", groupId), new KeyValue("join", 0));
                    EventBus.getDefault().post(new QuitGroupEvent());
                    emitter.onNext(groupId);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
