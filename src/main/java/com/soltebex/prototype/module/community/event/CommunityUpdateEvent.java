/*
 * Field-less marker type; only the class itself can carry meaning to receivers.
 */
package com.soltebex.prototype.module.community.event;

public class CommunityUpdateEvent {

}
