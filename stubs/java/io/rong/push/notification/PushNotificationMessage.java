/*
 * Stand-in for RongCloud's PushNotificationMessage: what a push notification says and which
 * conversation it is about.
 */
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String pushTitle;
    private final String pushContent;
    private final String conversationType;
    private final String targetId;

    public PushNotificationMessage(String pushTitle, String pushContent, String conversationType, String targetId) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    /**
     * A plain string here, unlike the RongCloud SDK, which returns a ConversationType enum.
     */
    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
