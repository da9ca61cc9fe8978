/*
 * Turns an object into a map from field name to the field value's toString. It reads, through
 * reflection, the fields declared on the object's class and on its direct superclass.
 */
package com.soltebex.prototype.module.tools.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 反射工具类
 */
public class ReflectUtils {
    /**
     * 将Object对象里面的属性和值转化成Map对象
     *
     * @param obj 对象
     * @return Map
     */
    public static HashMap<String, String> toFieldMap(Object obj) {
        HashMap<String, String> map = new HashMap<>();
        // Null input gives an empty map, not null.
        if (obj == null) return map;
        try {
            Class<?> cls = obj.getClass();
            List<Field> allFields = getAllFields(cls);
            for (int i = 0; i < allFields.size(); i++) {
                Field field = allFields.get(i);
                String name = field.getName();
                field.setAccessible(true);
                Object val = field.get(obj);
                // Fields whose value is null are left out rather than stored as "null". A
                // superclass field with the same name as a subclass field comes later in the list,
                // so its value overwrites the subclass entry.
                if (val != null) map.put(name, val.toString());
            }
        } catch (Exception e) {
            // An exception ends the loop, but the fields read before it are still returned.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取类及其父类中声明的所有字段
     */
    public static List<Field> getAllFields(Class<?> clazz) {
        Field[] selfFields = clazz.getDeclaredFields();
        // Only one superclass level is read; fields from further ancestors are not included.
        Field[] superFields = clazz.getSuperclass().getDeclaredFields();
        List<Object> list = concatArrays(selfFields, superFields);
        List<Field> fields = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fields.add((Field) list.get(i));
        }
        return fields;
    }

    /**
     * 将多个数组合并到一个列表中, 返回新的合并的列表
     */
    public static List<Object> concatArrays(Object[]... arrays) {
        // Elements keep their order, array by array, in the order the arrays are passed.
        List<Object> result_array = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            result_array.addAll(Arrays.asList(arrays[i]));
        }
        return result_array;
    }
}
