package com.soltebex.prototype.event.talk.model;

/**
 * Posted when a doctor has confirmed an EAP talk, so that the talk lists reload.
 */
public class TalkConfirmedEvent {
}
