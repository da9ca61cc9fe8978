/*
 * Stand-in for RongCloud's MessageContent: the body of a message (text, image, ...).
 */
package io.rong.imlib.model;

public abstract class MessageContent {
    /**
     * The one-line text a conversation list shows for this content.
     */
    public abstract String getSummary();
}
