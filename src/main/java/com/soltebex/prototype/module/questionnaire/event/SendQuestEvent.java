/*
 * Carries no data; only its type identifies the event to listeners.
 */
package com.soltebex.prototype.module.questionnaire.event;

public class SendQuestEvent {
}
