/*
 * Reads XML files from the app's assets with a pull parser and builds one clazz object per element
 * whose tag equals the class's simple name, ignoring case. Properties are filled by calling the
 * class's declared set methods whose names, minus "set", match an attribute name or a child tag
 * name, always with a String argument. parseXmlList returns the objects in document order, while
 * parseXmlMap groups them into lists under the text of a preceding key element. Any exception
 * stops parsing and returns what was built so far, and the asset stream is closed either way.
 */
package com.soltebex.prototype.module.tools.util;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析xml文件
 */
public class XmlBeanParser {
    /**
     * 根据文件名解析assets中的xml, 获得clazz类对象的List
     * @param context 上下文
     * @param clazz 类
     * @param name 文件名
     * @return List
     */
    public static <T> List<T> parseXmlList(Context context, Class<?> clazz, String name) {
        // Returns null for a missing name, and also when the asset cannot be opened, since the
        // list is created only after the input is set.
        if (name == null || "".equals(name)) return null;
        // getDeclaredMethods leaves out inherited setters; a matched setter whose parameter is not
        // a String makes invoke throw, which ends parsing.
        Method[] methods = clazz.getDeclaredMethods();
        XmlPullParser xppList = Xml.newPullParser();
        InputStream inputStream = null;
        List<T> list = null;
        Object tObj = null;
        String objName = clazz.getSimpleName(); // xml标签root
        try {
            inputStream = context.getAssets().open(name);
            // 设置输入流，并指定编码方式
            xppList.setInput(inputStream, "utf-8");
            // 若没到文档结束，一直循环
            int eventType = xppList.getEventType();
            list = new ArrayList<>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName;
                switch (eventType) {
                    // 开始读取文档
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    // 开始读取标签
                    case XmlPullParser.START_TAG:
                        tagName = xppList.getName();
                        // A new instance is created at each opening root tag; newInstance needs an
                        // accessible no-argument constructor.
                        if (objName.equalsIgnoreCase(tagName)) tObj = clazz.newInstance();
                        // Tags before the first root tag are skipped because no object exists yet.
                        if (tObj == null) break;
                        // 遍历XML属性
                        for (int i = 0; i < xppList.getAttributeCount(); i++) {
                            // 取属性名称
                            String attributeName = xppList.getAttributeName(i);
                            // 遍历方法名称
                            for (int j = 0; j < methods.length; j++) {
                                // For example, <Medicine name="x"/> calls setName("x") on the new
                                // object.
                                String methodsName = methods[j].getName();
                                // 找出以set开头的方法名
                                if (methodsName.startsWith("set") &&
                                    methodsName.substring(3).equalsIgnoreCase(attributeName)) {
                                    // 执行set方法，传入属性值
                                    methods[j].invoke(tObj, xppList.getAttributeValue(i));
                                }
                            }
                        }
                        for (int i = 0; i < methods.length; i++) {
                            String methodsName = methods[i].getName();
                            if (methodsName.startsWith("set") &&
                                methodsName.substring(3).equalsIgnoreCase(tagName)) {
                                // nextText reads a child's text and moves the parser to that
                                // child's end tag, so <price>12</price> calls setPrice("12") and
                                // the child's END_TAG never reaches the switch.
                                methods[i].invoke(tObj, xppList.nextText());
                            }
                        }
                        break;
                    // 结束读取标签
                    case XmlPullParser.END_TAG:
                        // 从当前标签退出
                        tagName = xppList.getName();
                        if (objName.equalsIgnoreCase(tagName)) {
                            // The object joins the list at its closing tag, after all its
                            // attributes and child values are set.
                            list.add((T) tObj);
                        }
                        break;
                }
                eventType = xppList.next();
            }
        } catch (Exception e) {
            // Errors are only printed, and the caller gets the partially filled list.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 根据文件名解析assets中的xml, 按key分组获得clazz类对象的List
     */
    public static <T> LinkedHashMap<String, List<T>> parseXmlMap(Context context, Class<?> clazz, String name) {
        // Expects key elements, each followed by an items block that holds the objects, e.g.
        // <key>A</key><items><Medicine .../></items>.
        if (name == null || "".equals(name)) return null;
        Method[] methods = clazz.getDeclaredMethods();
        XmlPullParser xppList = Xml.newPullParser();
        InputStream inputStream = null;
        LinkedHashMap<String, List<T>> map = null;
        List<T> list = null;
        String key = null;
        Object tObj = null;
        String objName = clazz.getSimpleName(); // xml标签root
        try {
            inputStream = context.getAssets().open(name);
            // 设置输入流，并指定编码方式
            xppList.setInput(inputStream, "utf-8");
            // 若没到文档结束，一直循环
            int eventType = xppList.getEventType();
            map = new LinkedHashMap<>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName;
                switch (eventType) {
                    // 开始读取标签
                    case XmlPullParser.START_TAG:
                        tagName = xppList.getName();
                        if ("key".equals(tagName)) {
                            // The key is kept until the next key element, so it labels whichever
                            // items block closes next.
                            key = xppList.nextText();
                        } else if ("items".equals(tagName)) {
                            // Each items block starts a new list, so objects do not carry over
                            // between groups.
                            list = new ArrayList<>();
                        } else if (objName.equalsIgnoreCase(tagName)) {
                            tObj = clazz.newInstance();
                        }

                        if (tObj == null) break;
                        // 遍历XML属性
                        for (int i = 0; i < xppList.getAttributeCount(); i++) {
                            // 取属性名称
                            String attributeName = xppList.getAttributeName(i);
                            // 遍历方法名称
                            for (int j = 0; j < methods.length; j++) {
                                String methodsName = methods[j].getName();
                                // 找出以set开头的方法名
                                if (methodsName.startsWith("set") &&
                                    methodsName.substring(3).equalsIgnoreCase(attributeName)) {
                                    // 执行set方法，传入属性值
                                    methods[j].invoke(tObj, xppList.getAttributeValue(i));
                                }
                            }
                        }
                        for (int i = 0; i < methods.length; i++) {
                            String methodsName = methods[i].getName();
                            if (methodsName.startsWith("set") &&
                                methodsName.substring(3).equalsIgnoreCase(tagName)) {
                                methods[i].invoke(tObj, xppList.nextText());
                            }
                        }
                        break;
                    // 结束读取标签
                    case XmlPullParser.END_TAG:
                        tagName = xppList.getName();
                        if (objName.equalsIgnoreCase(tagName)) {
                            // Each object goes into the list of the items block being read.
                            list.add((T) tObj);
                        } else if ("items".equals(tagName)) {
                            // A repeated key replaces the earlier list, and LinkedHashMap keeps
                            // keys in the order they were first added.
                            map.put(key, list);
                        }
                        break;
                }
                eventType = xppList.next();
            }
        } catch (Exception e) {
            // As in parseXmlList, an error returns the groups completed before it.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
