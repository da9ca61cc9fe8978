/*
 * Carries no data; CommunityListFragment reloads its post list on receiving one.
 */
package com.soltebex.prototype.module.community.event;

public class ReplyUpdateEvent {
}
