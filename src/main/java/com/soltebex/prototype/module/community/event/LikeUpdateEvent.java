/*
 * Carries no data; CommunityListFragment receives it but does not reload its list.
 */
package com.soltebex.prototype.module.community.event;

public class LikeUpdateEvent {
}
