/*
 * Holds a single enabled value set at construction, with no getter declared.
 */
package com.soltebex.prototype.baselibrary.flags;

public class Flag {
    private boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
