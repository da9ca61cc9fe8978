/*
 * Unread-message count for one badge, posted on the default EventBus for the tab screens. type 0
 * stands for all messages (the receivers reset or hide their badges), 1 for the activities the user
 * joined, 2 for the expert clinic and 3 for the user's tests; count is the number of unread
 * messages of that type.
 */
package com.soltebex.prototype.feature.event;

public class BadgeEvent {

    private final int type;
    private final int count;

    public BadgeEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
