/*
 * Declares a class whose only member is an empty public no-argument constructor.
 */
package com.soltebex.prototype.baselibrary.flags;

public class Sentinel {

    public Sentinel() {
    }

}
