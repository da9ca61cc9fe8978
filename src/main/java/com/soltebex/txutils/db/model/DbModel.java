package com.soltebex.txutils.db.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a query that is not mapped onto a table class: its values by column name.
 */
public class DbModel {
    private final Map<String, String> values = new HashMap<>();

    public void add(String column, String value) {
        values.put(column, value);
    }

    public String getString(String column) {
        return values.get(column);
    }
}
