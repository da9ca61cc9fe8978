/*
 * Sends quit-group and dismiss-group requests through ChatManager and calls the matching success
 * method on the view when a request succeeds. Each TxCall is registered with BaseContract.
 * isGroupMaster checks whether a given group master id belongs to the signed-in doctor.
 */
package com.soltebex.prototype.module.mvp.chat;

import android.content.Context;

import com.soltebex.prototype.api.manager.ChatManager;
import com.soltebex.prototype.common.util.BaseContract;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

public class GroupDetailPresenter extends BaseContract implements GroupDetailContract.IPresenter {
    private Context context;
    private GroupDetailContract.IView iView;

    public GroupDetailPresenter(Context context, GroupDetailContract.IView iView) {
        this.iView = iView;
        this.context = context;
    }

    @Override
    public void quitGroup(String groupId, String new_userIds) {
        // new_userIds is forwarded as given together with a fixed "1". The callback is built with
        // the Context.
        TxCall txCall = ChatManager.quitGroup(groupId, new_userIds, "1", new ResponseCallback<HttpResult>(context) {
            @Override
            public void onSuccess(HttpResult result) {
                iView.quitGroupUserSuccess();
            }

            // The view gets no error callback from this request.
            @Override
            public void onError(TxException e) {

            }
        });
        super.addTxCall(txCall);
    }

    @Override
    public void dismissGroup(String groupId) {
        TxCall txCall = ChatManager.dismissGroup(groupId, new ResponseCallback<HttpResult>(context) {
            @Override
            public void onSuccess(HttpResult result) {
                iView.dismissGroupUserSuccess();
            }

            @Override
            public void onError(TxException e) {

            }
        });
        super.addTxCall(txCall);
    }

    /**
     * Builds "ept:" plus the current doctor's id and compares it to masterId. For example, id 42
     * gives "ept:42", so only a masterId of "ept:42" returns true. A null masterId returns false
     * because equals is called on the built string.
     */
    public boolean isGroupMaster(String masterId) {
        String head="ept:";
        String docId = head + UserManager.getDoctor().getId_();
        if (docId.equals(masterId)) {
            return true;
        }
        return false;
    }
}
