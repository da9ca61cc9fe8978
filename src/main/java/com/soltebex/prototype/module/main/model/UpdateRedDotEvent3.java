/*
 * Has no fields or methods; only its type sets it apart.
 */
package com.soltebex.prototype.module.main.model;

public class UpdateRedDotEvent3 {
}
