/*
 * Collects conditions into a WHERE clause with one ? placeholder for each value, and keeps the
 * values as strings in the same order for binding. Every factory starts from a new empty builder,
 * and and() is the only way a condition is added, each one joined to the last with AND.
 */
package com.soltebex.txutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause whose values are bound as parameters.
 */
public class WhereBuilder {
    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public static WhereBuilder empty() {
        return new WhereBuilder();
    }

    public static WhereBuilder where(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    public static WhereBuilder b() {
        return empty();
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return where(column, op, value);
    }

    public static WhereBuilder create(String column, String op, Object value) {
        return where(column, op, value);
    }

    public static WhereBuilder build(String column, String op, Object value) {
        return where(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        // where("age", ">", 18).and("sex", "=", true) gives "\"age\" > ? AND \"sex\" = ?" with the
        // args "18" and "1".
        if (clause.length() > 0) {
            clause.append(" AND ");
        }
        clause.append('"').append(column).append("\" ").append(op).append(" ?");
        // booleans are kept as 0 and 1
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        return this;
    }

    public String getClause() {
        // Returns null rather than an empty string when no condition was added.
        return clause.length() == 0 ? null : clause.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
