package com.soltebex.txutils.db;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a grouped query, column by column.
 */
public class DbModel {
    final Map<String, String> values = new HashMap<>();

    public String getString(String column) {
        return values.get(column);
    }
}
