package com.soltebex.prototype.common.activity.event;

/**
 * Posted when the user has registered for an activity.
 */
public class ApplySuccessEvent {
}
