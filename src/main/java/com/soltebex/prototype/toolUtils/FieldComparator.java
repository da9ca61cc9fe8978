package com.soltebex.prototype.toolUtils;

import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * Orders objects by one of their fields, read by name (declared in the class or a superclass).
 * Values compare as Comparable, so "yyyy-MM-dd HH:mm:ss" times sort by time; nulls and
 * unreadable fields come last.
 */
public class FieldComparator implements Comparator<Object> {
    private final boolean descending;
    private final String fieldName;

    /**
     * @param descending true puts the largest value (the newest time) first
     */
    public FieldComparator(boolean descending, String fieldName) {
        this.descending = descending;
        this.fieldName = fieldName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        Comparable<Object> x = value(a);
        Comparable<Object> y = value(b);
        if (x == null || y == null) {
            return x == y ? 0 : (x == null ? 1 : -1);
        }
        int order = x.compareTo(y);
        return descending ? -order : order;
    }

    @SuppressWarnings("unchecked")
    private Comparable<Object> value(Object object) {
        if (object == null) {
            return null;
        }
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(object);
                return value instanceof Comparable ? (Comparable<Object>) value : null;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
