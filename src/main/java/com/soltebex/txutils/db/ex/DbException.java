package com.soltebex.txutils.db.ex;

/**
 * A failed database operation.
 */
public class DbException extends RuntimeException {
    public DbException(Throwable cause) {
        super(cause);
    }
}
