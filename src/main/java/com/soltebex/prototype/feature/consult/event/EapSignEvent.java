/*
 * Posted on the default EventBus when a user who has not signed an EAP contract chooses to see the
 * EAP offer (TeamDetailActivity); the consult tab then switches to its EAP page.
 */
package com.soltebex.prototype.feature.consult.event;

public class EapSignEvent {
}
