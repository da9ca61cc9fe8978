package com.soltebex.prototype.baselibrary.event;

/**
 * Posted when a dialog screen is closed without a result.
 */
public class CloseDialogEvent {
}
