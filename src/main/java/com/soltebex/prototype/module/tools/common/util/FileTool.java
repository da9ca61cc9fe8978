/*
 * Builds objects from XML asset files by reflection, and loads Properties from a stream. toList
 * and toMap share one pull-parsing loop. A start tag named like the target class creates an
 * instance, and its attributes and text-only child tags are passed as strings to same-named
 * setters. The matching end tag then stores the instance. toMap also groups instances between
 * items tags under the text of the last key tag.
 */
package com.soltebex.prototype.module.tools.common.util;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

public class FileTool {

    /**
     * Parses an XML asset into objects of the given class, filling them through
     * setters that match attribute or child tag names.
     */
    public static <T> List<T> toList(Context context, Class<?> clazz, String filename) {
        List<T> list = null;
        // A null or empty file name yields null rather than an empty list, so callers must check
        // for null.
        if (filename == null || "".equals(filename)) {
            return list;
        }
        InputStream inputStream = null;
        XmlPullParser parser = null;
        Object object = null;
        // Only methods declared on the class itself are searched, so setters inherited from a
        // superclass are never called.
        Method[] methods = clazz.getDeclaredMethods();
        parser = Xml.newPullParser();
        String name = clazz.getSimpleName();
        try {
            inputStream = context.getAssets().open(filename);
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            // The list is created only after the asset opens; if opening fails, the exception is
            // caught and null is returned.
            list = new ArrayList<>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        // Tag matching ignores case: for a class named Medicine, a medicine or
                        // MEDICINE start tag creates a new instance through the no-argument
                        // constructor.
                        if (name.equalsIgnoreCase(tagName)) {
                            object = clazz.newInstance();
                        }
                        // Once an instance exists, every later start tag is applied to the most
                        // recently created one.
                        if (object != null) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String attName = parser.getAttributeName(i); // 获取attribute
                                // 获取setName方法名 Method:setName
                                for (int j = 0; j < methods.length; j++) {
                                    String fieldName = methods[j].getName();
                                    // An attribute is matched to a setter by the text after set,
                                    // ignoring case, so name="x" calls setName("x"). The value is
                                    // always a String, so a setter taking another type makes
                                    // invoke throw and stops parsing.
                                    if (fieldName.startsWith("set") && fieldName.substring(3).equalsIgnoreCase(attName)) {
                                        methods[j].invoke(object, parser.getAttributeValue(i));
                                    }
                                }
                            }
                            for (int x = 0; x < methods.length; x++) {
                                String fieldName = methods[x].getName();
                                if (fieldName.startsWith("set") && fieldName.substring(3).equalsIgnoreCase(tagName)) {
                                    // nextText reads a text-only element and leaves the parser on
                                    // its end tag, so the following next() skips that end tag; an
                                    // element with child elements makes nextText throw.
                                    methods[x].invoke(object, parser.nextText());
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = parser.getName();
                        if (name.equalsIgnoreCase(tagName)) {
                            list.add((T) object);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Any failure ends parsing, and the objects collected so far are still returned.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Parses an XML asset into lists of objects grouped under their "key" tag,
     * one list per "items" element.
     */
    public static <T> LinkedHashMap<String, List<T>> toMap(Context context, Class<?> clazz, String filename) {
        LinkedHashMap<String, List<T>> map = null;
        if (filename == null || "".equals(filename)) {
            return map;
        }
        InputStream inputStream = null;
        XmlPullParser parser = null;
        Object object = null;
        List<T> list = null;
        Method[] methods = clazz.getDeclaredMethods();
        parser = Xml.newPullParser();
        String name = clazz.getSimpleName();
        // Holds the text of the latest key tag. It must appear before its items element closes,
        // because the list is filed under whatever key is current at that moment.
        String key = null;
        try {
            inputStream = context.getAssets().open(filename);
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            map = new LinkedHashMap<>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if ("key".equals(tagName)) {
                            key = parser.nextText();
                        } else if ("items".equals(tagName)) {
                            list = new ArrayList<>();
                        } else if (name.equalsIgnoreCase(tagName)) {
                            object = clazz.newInstance();
                        }
                        if (object != null) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String attName = parser.getAttributeName(i); // 获取attribute
                                // 获取setName方法名 Method:setName
                                for (int j = 0; j < methods.length; j++) {
                                    String fieldName = methods[j].getName();
                                    if (fieldName.startsWith("set") && fieldName.substring(3).equalsIgnoreCase(attName)) {
                                        methods[j].invoke(object, parser.getAttributeValue(i));
                                    }
                                }
                            }
                            for (int x = 0; x < methods.length; x++) {
                                String fieldName = methods[x].getName();
                                if (fieldName.startsWith("set") && fieldName.substring(3).equalsIgnoreCase(tagName)) {
                                    methods[x].invoke(object, parser.nextText());
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = parser.getName();
                        if (name.equalsIgnoreCase(tagName)) {
                            // An object tag before any items tag finds list still null; the
                            // resulting exception ends parsing and the map built so far is
                            // returned.
                            list.add((T) object);
                        } else if ("items".equals(tagName)) {
                            // Example: <key>A</key><items><medicine/></items> stores one instance
                            // under A. A repeated key replaces the earlier list but keeps its
                            // original position in the LinkedHashMap.
                            map.put(key, list);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Loads properties from a stream that the caller opens and must close, since load leaves it
     * open; an IOException yields null instead of a partial set.
     */
    public static Properties getProperties(InputStream is) {
        Properties properties = null;
        properties = new Properties();
        try {
            properties.load(is);
        } catch (IOException e) {
            e.printStackTrace();
            properties = null;
        }
        return properties;
    }
}
