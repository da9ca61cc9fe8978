package com.soltebex.prototype.toolUtils.FilePicker.filepicker.util;

import com.soltebex.txutils.util.FileUtil;

/**
 * A byte count as text: "512B", "1.50KB", "2.00MB".
 */
public class FileSizeFormatter {
    public static String format(long size) {
        return FileUtil.formatSize(Math.max(0, size));
    }
}
