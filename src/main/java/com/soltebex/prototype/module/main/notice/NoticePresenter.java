/*
 * Leaving and dismissing a chat group for the group screen: submit takes a member out of the group
 * (the user himself to leave it), remove dismisses the group. Each success is told to the view;
 * failures show the server's message. isCurrentUser tells whether a group master id is the
 * signed-in doctor ("ept:" plus the doctor's id, or the plain id).
 */
package com.soltebex.prototype.module.main.notice;

import android.content.Context;

import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class NoticePresenter {

    private NoticeContract.NoticeView view;
    private final List<MainThreadCall> calls = new ArrayList<>();

    public NoticePresenter(Context context, NoticeContract.NoticeView view) {
        this.view = view;
    }

    public boolean isCurrentUser(String masterId) {
        if (masterId == null || UserSession.getDoctor() == null) {
            return false;
        }
        String doctorId = String.valueOf(UserSession.getDoctor().getId_());
        return masterId.equals(doctorId) || masterId.equals("ept:" + doctorId);
    }

    /**
     * Takes the member out of the group; "1" marks a removal.
     */
    public void submit(String groupId, Object memberId) {
        calls.add(GroupApi.updateGroup(groupId, String.valueOf(memberId), "1", new HttpCallback2<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view != null) {
                    view.onSubmitted();
                }
            }
        }));
    }

    public void remove(String groupId) {
        calls.add(GroupApi.joinGroup(groupId, new HttpCallback2<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view != null) {
                    view.onRemoved();
                }
            }
        }));
    }

    public void detachView() {
        view = null;
        for (MainThreadCall call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
