/*
 * Declares an empty class with no fields, state or behavior.
 */
package com.soltebex.prototype.module.fm.manager;

public class MusicManager {
}
