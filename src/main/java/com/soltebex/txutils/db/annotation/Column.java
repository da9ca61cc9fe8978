package com.soltebex.txutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field kept in its table's column of this name. The id column is the primary key; with
 * autoGen the database numbers new rows and the number is written back into the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    boolean isId() default false;

    boolean autoGen() default true;
}
