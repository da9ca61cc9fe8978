/*
 * Builds a query on one table step by step and runs it through DbHelper. The where, orderBy and
 * groupBy methods only set state; nothing reaches the database until findAll, findFirst or
 * findModels is called. where(column, op, value) joins a condition with AND onto the current
 * WhereBuilder, while where(WhereBuilder) replaces it, so a later replacement drops the conditions
 * added before it.
 */
package com.soltebex.txutils.db;

import com.soltebex.txutils.db.sqlite.WhereBuilder;

import java.util.List;

/**
 * A query on one table: conditions first, then findAll or findFirst.
 */
public class Selector<T> {
    private final DbHelper db;
    private final Class<T> type;
    private WhereBuilder where = WhereBuilder.empty();
    private String orderBy;
    private String groupBy;

    Selector(DbHelper db, Class<T> type) {
        this.db = db;
        this.type = type;
    }

    public Selector<T> where(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector<T> where(WhereBuilder whereBuilder) {
        where = whereBuilder;
        return this;
    }

    public Selector<T> setWhere(WhereBuilder whereBuilder) {
        return where(whereBuilder);
    }

    public Selector<T> orderBy(String column, boolean desc) {
        // The column is double-quoted as an identifier, so orderBy("time", true) gives "\"time\"
        // DESC". A second call replaces the first, so only one sort column is kept.
        orderBy = '"' + column + '"' + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector<T> groupBy(String column) {
        groupBy = column;
        return this;
    }

    public List<T> findAll() {
        return db.query(type, where, orderBy, null);
    }

    public T findFirst() {
        // Passes "1" where findAll passes null, and turns an empty result into null.
        List<T> rows = db.query(type, where, orderBy, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One row a value of the groupBy column, holding that column. */
    public List<DbModel> findModels() {
        return db.queryGroups(type, where, groupBy);
    }
}
