package com.soltebex.prototype.baselibrary.flags;

/**
 * Posted when a dialog screen is cancelled.
 */
public class CancelEvent {
}
