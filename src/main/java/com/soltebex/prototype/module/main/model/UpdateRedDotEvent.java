/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.soltebex.prototype.module.main.model;

public class UpdateRedDotEvent {
}
