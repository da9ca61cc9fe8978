/*
 * Empty class with no fields or methods, so only its type can distinguish it.
 */
package com.soltebex.prototype.baselibrary.event;

public class CommunityEvent {
}
