/*
 * Returns the shared database helper from TxManager through one static accessor.
 */
package com.soltebex.prototype.baselibrary.database;

import com.soltebex.txutils.db.DbHelper;
import com.soltebex.txutils.TxManager;

public class DbProvider {
    public static DbHelper getDb() {
        return TxManager.getDbHelper();
    }
}
