/*
 * Pairs a group detail view, which shows confirm dialogs and success results for quitting or
 * dismissing, with the presenter that sends those requests.
 */
package com.soltebex.prototype.module.mvp.chat;

public class GroupDetailContract {
    public interface IView {

        void quitGroupUserSuccess();

        void dismissGroupUserSuccess();

        void showQuitGroupDialog();

        void showDismissGroupDialog();

        void showDeleteMsgDialog();
    }

    public interface IPresenter {

        void quitGroup(String groupId, String new_userIds);

        void dismissGroup(String groupId);
    }
}
