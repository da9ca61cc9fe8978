/*
 * Stores annotated classes in SQLite through reflection. columns collects a class's @Column
 * fields, and db(type) creates that class's table once per helper before any access. toValues
 * turns an entity into ContentValues for inserts and updates, while query builds objects back from
 * cursor rows. Selector and the find methods read through query and queryGroups. Every table
 * access goes through db(type) and is synchronized on the helper.
 */
package com.soltebex.txutils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltebex.txutils.db.annotation.Column;
import com.soltebex.txutils.db.annotation.Table;
import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.db.util.KeyValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DbManager over Android's SQLite. A table is made from its class's @Column fields the first time
 * the class is used; values are always bound as parameters.
 */
public class DbHelper extends SQLiteOpenHelper implements DbManager {
    /**
     * Classes whose CREATE TABLE IF NOT EXISTS has already run on this helper. The set only grows,
     * and an existing table keeps its columns even if the class changes.
     */
    private final Set<Class<?>> checkedTables = new HashSet<>();

    public DbHelper(Context context, String name) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes only from db(type) at
        // first use of each class.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String tableName(Class<?> type) {
        // The class must carry @Table; without it getAnnotation returns null and this throws.
        return type.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up to Object, subclass fields first; this order sets the column
        // order in CREATE TABLE.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Integer, long, boolean and short types map to INTEGER, floating types to REAL, and every
     * other type to TEXT.
     */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class || type == short.class
                || type == Integer.class || type == Long.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private synchronized SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = getWritableDatabase();
        // add is true only the first time a class is seen, and the synchronized method keeps two
        // threads from both running the CREATE.
        if (checkedTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type)).append("\" (");
            List<Field> fields = columns(type);
            for (int i = 0; i < fields.size(); i++) {
                Column column = fields.get(i).getAnnotation(Column.class);
                sql.append(i == 0 ? "" : ", ").append('"').append(column.name()).append("\" ");
                if (column.isId() && column.autoGen()) {
                    sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                } else {
                    sql.append(sqlType(fields.get(i).getType())).append(column.isId() ? " PRIMARY KEY" : "");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static void put(ContentValues values, String column, Object value) {
        String key = '"' + column + '"';  // a column may be named like a keyword ("join")
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            // Numbers go in as text; SQLite's INTEGER and REAL column affinity stores them back as
            // numbers. Booleans become 1 or 0 above.
            values.put(key, value.toString());
        } else {
            values.put(key, String.valueOf(value));
        }
    }

    private static ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                Column column = field.getAnnotation(Column.class);
                if (column.isId() && column.autoGen()
                        && (field.get(entity) == null || ((Number) field.get(entity)).longValue() == 0)) {
                    continue;
                }
                put(values, column.name(), field.get(entity));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void setAutoId(Object entity, long rowId) {
        try {
            for (Field field : columns(entity.getClass())) {
                Column column = field.getAnnotation(Column.class);
                if (column.isId() && column.autoGen()) {
                    if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(entity, (int) rowId);
                    } else {
                        field.set(entity, rowId);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T> Selector<T> selector(Class<T> type) {
        return new Selector<>(this, type);
    }

    synchronized List<DbModel> queryGroups(Class<?> type, WhereBuilder where, String column) {
        List<DbModel> rows = new ArrayList<>();
        // Groups by the column, so each distinct value yields one DbModel, read back as a string.
        try (Cursor cursor = db(type).query('"' + tableName(type) + '"', new String[]{'"' + column + '"'},
                where.getClause(), where.getArgs(), '"' + column + '"', null, null)) {
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                model.values.put(column, cursor.getString(0));
                rows.add(model);
            }
        }
        return rows;
    }

    synchronized <T> List<T> query(Class<T> type, WhereBuilder where, String orderBy, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db(type).query('"' + tableName(type) + '"', null, where.getClause(),
                where.getArgs(), null, null, orderBy, limit)) {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                // Entity classes need a no-argument constructor; reflection failures are rethrown
                // as IllegalStateException.
                T row = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                    // Columns the table lacks, and NULL values, are skipped, so the field keeps
                    // the value its constructor gave it.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> t = field.getType();
                    if (t == int.class || t == Integer.class) {
                        field.set(row, cursor.getInt(index));
                    } else if (t == long.class || t == Long.class) {
                        field.set(row, cursor.getLong(index));
                    } else if (t == short.class || t == Short.class) {
                        field.set(row, cursor.getShort(index));
                    } else if (t == boolean.class || t == Boolean.class) {
                        field.set(row, cursor.getInt(index) != 0);
                    } else if (t == double.class || t == Double.class) {
                        field.set(row, cursor.getDouble(index));
                    } else if (t == float.class || t == Float.class) {
                        field.set(row, cursor.getFloat(index));
                    } else {
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    @Override
    public synchronized void saveOrUpdate(Object entity) {
        // With CONFLICT_REPLACE, a row with the same primary key is deleted and the new one
        // inserted.
        long rowId = db(entity.getClass()).insertWithOnConflict('"' + tableName(entity.getClass()) + '"', null,
                toValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
        setAutoId(entity, rowId);
    }

    @Override
    public synchronized void saveOrUpdateAll(List<?> entities) {
        for (Object entity : entities) {
            saveOrUpdate(entity);
        }
    }

    @Override
    public synchronized void saveAll(List<?> entities) {
        for (Object entity : entities) {
            // insertOrThrow throws on a conflict such as a duplicate key; there is no transaction,
            // so the entities inserted before it stay.
            long rowId = db(entity.getClass()).insertOrThrow('"' + tableName(entity.getClass()) + '"', null, toValues(entity));
            setAutoId(entity, rowId);
        }
    }

    @Override
    public synchronized void update(Class<?> type, WhereBuilder where, KeyValue... values) {
        ContentValues contentValues = new ContentValues();
        for (KeyValue keyValue : values) {
            put(contentValues, keyValue.key, keyValue.value);
        }
        db(type).update('"' + tableName(type) + '"', contentValues, where.getClause(), where.getArgs());
    }

    @Override
    public synchronized void deleteAll(Class<?> type) {
        db(type).delete('"' + tableName(type) + '"', null, null);
    }

    @Override
    public void delete(Class<?> type) {
        // Same as deleteAll: every row of the table goes.
        deleteAll(type);
    }

    @Override
    public synchronized void delete(Class<?> type, WhereBuilder where) {
        db(type).delete('"' + tableName(type) + '"', where.getClause(), where.getArgs());
    }

    @Override
    public <T> List<T> findAll(Class<T> type) {
        return selector(type).findAll();
    }

    @Override
    public synchronized void save(Object entity) {
        // A List is saved element by element, and any other object as a one-element list; both use
        // plain inserts, not replace.
        if (entity instanceof List) {
            saveAll((List<?>) entity);
        } else {
            saveAll(Collections.singletonList(entity));
        }
    }

    @Override
    public synchronized void update(Object entity) {
        try {
            for (Field field : columns(entity.getClass())) {
                Column column = field.getAnnotation(Column.class);
                if (column.isId()) {
                    db(entity.getClass()).update('"' + tableName(entity.getClass()) + '"', toValues(entity),
                            '"' + column.name() + "\" = ?", new String[]{String.valueOf(field.get(entity))});
                    return;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
