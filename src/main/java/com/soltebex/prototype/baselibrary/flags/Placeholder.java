/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.soltebex.prototype.baselibrary.flags;

public class Placeholder {
}
