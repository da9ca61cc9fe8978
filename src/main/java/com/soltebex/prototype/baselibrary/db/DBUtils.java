/*
 * Gives static access to the database manager returned by TxManager.getDbHelper.
 */
package com.soltebex.prototype.baselibrary.db;

import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.db.DbManager;

public class DBUtils {
    public static DbManager getDb() {
        return TxManager.getDbHelper();
    }
}
