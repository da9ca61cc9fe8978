/*
 * Empty marker event; subscribers close or reload when a group is created.
 */
package com.soltebex.prototype.module.chat.event;

public class CreateGroupEvent {
}
