package com.soltebex.txutils.db;

import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.db.util.KeyValue;

import java.util.List;

/**
 * Keeps objects of @Table classes in the local database.
 */
public interface DbManager {
    <T> Selector<T> selector(Class<T> type);

    void saveOrUpdate(Object entity);

    void saveOrUpdateAll(List<?> entities);

    void saveAll(List<?> entities);

    void update(Class<?> type, WhereBuilder where, KeyValue... values);

    void deleteAll(Class<?> type);

    void delete(Class<?> type);

    void delete(Class<?> type, WhereBuilder where);

    <T> List<T> findAll(Class<T> type);

    /** Inserts the object, or each object of a list. */
    void save(Object entity);

    /** Writes the object over its row, found by its id column. */
    void update(Object entity);
}
