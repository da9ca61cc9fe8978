/*
 * Stores friends (ExpertBean) and groups (GroupBean) in the local database through RxJava
 * observables that run on the io scheduler. Groups carry a join flag: the bulk sync, the single
 * save and leaving a group each set it, and getGroups reads only joined rows. The void methods
 * subscribe themselves and run at once; methods that return an Observable do nothing until the
 * caller subscribes. getGroup falls back to the server and caches the result, and none of the
 * observables ever complete.
 */
package com.soltebex.prototype.module.chat.rongyun;

import com.soltebex.prototype.api.manager.ChatManager;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.baselibrary.db.DBUtils;
import com.soltebex.prototype.module.chat.event.QuitGroupEvent;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.db.util.KeyValue;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatDbUtils {
	/**
	 * Shared DbManager taken from DBUtils when the class loads; every method uses it.
	 */
	static DbManager dbManager=DBUtils.getDb();
	
	
	
	/**
	 * Replaces the whole friend table with the given list. Nothing is emitted, so the empty
	 * consumer never runs.
	 */
	public static void saveFriends(final List<ExpertBean> expertBeans) {
		Observable observable = Observable.create(new ObservableOnSubscribe() {
			@Override
			public void subscribe(@NonNull ObservableEmitter e) throws Exception {
				// 先删除，再保存
				dbManager.delete(ExpertBean.class);
				dbManager.save(expertBeans);
			}
		});
		observable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Consumer() {
					@Override
					public void accept(@NonNull Object o) throws Exception {
					}
				});
	}
	
	/**
	 * Once subscribed, marks the group as joined, upserts it and emits 1 on the main thread.
	 */
	public static Observable saveGroup(final GroupBean groupBean) {
		Observable observable = Observable.create(new ObservableOnSubscribe() {
			@Override
			public void subscribe(@NonNull ObservableEmitter e) throws Exception {
				groupBean.setJoin(1);
				dbManager.saveOrUpdate(groupBean);
				e.onNext(1);
			}
		});
		return observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
	
	public static void saveGroups(final List<GroupBean> groupBeanList) {
		Observable observable = Observable.create(new ObservableOnSubscribe() {
			@Override
			public void subscribe(@NonNull ObservableEmitter e) throws Exception {
				// First clears join on every stored group, because an empty WhereBuilder matches
				// all rows, then marks and upserts the given ones. For example, stored A and B
				// with the list [B, C] leave A at 0 and B and C at 1.
				dbManager.update(GroupBean.class, WhereBuilder.b(), new KeyValue("join", 0));
				for (GroupBean groupBean : groupBeanList) {
					groupBean.setJoin(1);
				}
				dbManager.saveOrUpdate(groupBeanList);
			}
		});
		observable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Consumer() {
					@Override
					public void accept(@NonNull Object o) throws Exception {

					}
				});
	}
	
	/**
	 * Emits the whole friend table once on the main thread; a null result becomes an empty list.
	 */
	public static Observable<List<ExpertBean>> getFriends() {
		Observable<List<ExpertBean>> observable = Observable.create(new ObservableOnSubscribe<List<ExpertBean>>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<List<ExpertBean>> e) throws Exception {
				List<ExpertBean> expertBeans = dbManager.findAll(ExpertBean.class);
				if (expertBeans == null) {
					expertBeans = new ArrayList<>();
				}
				e.onNext(expertBeans);
			}
		});
		return observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
	
	public static Observable<List<GroupBean>> getGroups() {
		Observable<List<GroupBean>> observable = Observable.create(new ObservableOnSubscribe<List<GroupBean>>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<List<GroupBean>> e) throws Exception {
				// Only rows with join = 1 are returned.
				List<GroupBean> groupBeanList = dbManager.selector(GroupBean.class).where("join", "=", "1").findAll();
				if (groupBeanList == null) {
					groupBeanList = new ArrayList<GroupBean>();
				}
				e.onNext(groupBeanList);
			}
		});
		return observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
	
	public static Observable<GroupBean> getGroup(final String group_id) {
		Observable<GroupBean> observable = Observable.create(new ObservableOnSubscribe<GroupBean>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<GroupBean> e) throws Exception {
				// A database hit emits at once on io. A miss requests the details from the server,
				// caches them through saveGroup and emits from the network callback. On a network
				// error nothing is emitted.
				GroupBean groupBean = dbManager.selector(GroupBean.class).where("id_", "=", group_id).findFirst();
				if (groupBean != null) {
					e.onNext(groupBean);
				} else {
					ChatManager.groupDetails(group_id, new ResponseCallback<HttpResult<GroupBean>>() {
						@Override
						public void onSuccess(HttpResult<GroupBean> result) {
							ChatDbUtils.saveGroup(result.getData())
									.subscribe(new Consumer() {
										@Override
										public void accept(@NonNull Object o) throws Exception {

										}
									});
							// This emit does not wait for saveGroup's write, which runs on its own
							// io subscription.
							e.onNext(result.getData());
						}
						
						@Override
						public void onError(TxException e) {

						}
					});
				}
			}
		});
		return observable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io());
	}
	
	/**
	 * Reads only the database; a missing expId emits nothing, so subscribers get no value.
	 */
	public static Observable<ExpertBean> getFriend(final String expId) {
		Observable<ExpertBean> observable = Observable.create(new ObservableOnSubscribe<ExpertBean>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<ExpertBean> e) throws Exception {
				ExpertBean expertBean = dbManager.selector(ExpertBean.class).where("expId", "=", expId).findFirst();
				if (expertBean != null) {
					e.onNext(expertBean);
				}
			}
		});
		return observable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io());
	}
	
	/**
	 * Clears all friend rows in the background, and no value is emitted.
	 */
	public static void deleteFriends() {
		Observable observable = Observable.create(new ObservableOnSubscribe() {
			@Override
			public void subscribe(@NonNull ObservableEmitter e) throws Exception {
				dbManager.delete(ExpertBean.class);
			}
		});
		observable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Consumer() {
					@Override
					public void accept(@NonNull Object o) throws Exception {

					}
				});
	}
	
	/**
	 * Deletes every group row, including those with join 0, which saveGroups keeps.
	 */
	public static void deleteGroups() {
		Observable observable = Observable.create(new ObservableOnSubscribe() {
			@Override
			public void subscribe(@NonNull ObservableEmitter e) throws Exception {
				dbManager.delete(GroupBean.class);
			}
		});
		observable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Consumer() {
					@Override
					public void accept(@NonNull Object o) throws Exception {

					}
				});
	}
	
	public static Observable unJoinGroup(final String group_ip) {
		Observable observable = Observable.create(new ObservableOnSubscribe() {
			@Override
			public void subscribe(@NonNull ObservableEmitter e) throws Exception {
				// Marks only that id as not joined and posts QuitGroupEvent from the io thread,
				// before the id is emitted on the main thread.
				dbManager.update(GroupBean.class, WhereBuilder.b("id_", "=", group_ip), new KeyValue("join", 0));
				EventBus.getDefault().post(new QuitGroupEvent());
				e.onNext(group_ip);
			}
		});
		return observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
