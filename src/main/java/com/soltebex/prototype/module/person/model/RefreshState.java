/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.soltebex.prototype.module.person.model;

public class RefreshState {
}
