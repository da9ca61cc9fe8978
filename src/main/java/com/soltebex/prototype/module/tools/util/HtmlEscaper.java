/*
 * Escapes text for HTML display through a fixed chain of literal substring replacements, each
 * applied to the previous result, and turns null input into an empty string.
 */
package com.soltebex.prototype.module.tools.util;

/**
 * HTML转义工具类
 */
public class HtmlEscaper {

    public static String escapeHtml(String str) {
        // The ampersand is replaced first so that the '&' in entities added by later steps is not
        // escaped again.
        str = replaceAll(str, "&", "&amp;");
        str = replaceAll(str, "%", "&#37;");
        str = replaceAll(str, "_", "&#95;");
        str = replaceAll(str, "<", "&lt;");
        str = replaceAll(str, ">", "&gt;");
        str = replaceAll(str, "\t", "&nbsp;&nbsp;&nbsp;&nbsp;");// 替换跳格
        // Turning "\r\n" into "\n" first makes a Windows line break yield a single "<br>" with no
        // stray carriage return.
        str = replaceAll(str, "\r\n", "\n");
        str = replaceAll(str, "\n", "<br>");// 替换换行
        // Only pairs of spaces are replaced, so "   " becomes "&nbsp;&nbsp; " and single spaces
        // stay as they are.
        str = replaceAll(str, "  ", "&nbsp;&nbsp;");// 替换空格
        str = replaceAll(str, "'", "&#39;");
        str = replaceAll(str, "\\", "&#92;");// 替换反斜杠
        return (str == null) ? "" : str;
    }

    /**
     * Scans left to right without regex: for "a&b" and "&" it appends "a", then the replacement,
     * then the tail "b"; matches never overlap because each search resumes after the previous
     * match.
     */
    private static String replaceAll(String source, String oldString, String newString) {
        if (source == null) {
            return null;
        }
        StringBuilder retval = new StringBuilder();

        int i = 0;
        int len = source.length();
        int olen = oldString.length();
        while (true) {
            int j = source.indexOf(oldString, i);
            if (j < 0) {
                break;
            }
            retval.append(source.substring(i, j));
            retval.append(newString);
            i = j + olen;
        }
        if (i < len) {
            retval.append(source.substring(i));
        }
        return retval.toString();
    }
}
