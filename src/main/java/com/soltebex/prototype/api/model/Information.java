/*
 * Serializable type with no fields or methods of its own.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

public class Information implements Serializable {
}
