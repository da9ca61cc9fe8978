package com.soltebex.prototype.baselibrary;

/**
 * ButterKnife's copy of R for the library's bindings: the ids they name.
 */
public final class R2 {
    public static final class id {
        public static final int rv = R.id.rv;
        public static final int srl = R.id.srl;
    }
}
