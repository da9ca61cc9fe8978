/*
 * Empty marker event; GroupFragment reloads its stored groups on receipt.
 */
package com.soltebex.prototype.module.chat.event;

public class QuitGroupEvent {
}
