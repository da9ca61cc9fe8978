package com.soltebex.txutils.db;

import com.soltebex.txutils.db.sqlite.WhereBuilder;

import java.util.List;

/**
 * A query on one table: conditions first, then findAll or findFirst.
 */
public class Selector<T> {
    private final DbHelper db;
    private final Class<T> type;
    private final WhereBuilder where = WhereBuilder.empty();

    Selector(DbHelper db, Class<T> type) {
        this.db = db;
        this.type = type;
    }

    public Selector<T> where(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public List<T> findAll() {
        return db.query(type, where, null);
    }

    public T findFirst() {
        List<T> rows = db.query(type, where, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
