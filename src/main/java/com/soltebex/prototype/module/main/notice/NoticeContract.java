/*
 * What the group screen hears from the NoticePresenter: the user has left the group, or the
 * group was dismissed.
 */
package com.soltebex.prototype.module.main.notice;

public final class NoticeContract {

    private NoticeContract() {
    }

    public interface NoticeView {
        void onSubmitted();

        void onRemoved();
    }
}
