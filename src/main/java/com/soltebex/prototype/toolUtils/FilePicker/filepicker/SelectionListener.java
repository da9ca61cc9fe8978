/*
 * What the file picker's lists tell their screen when a file is chosen or let go: the change in
 * the chosen files' total size, in bytes (negative when a file is let go).
 */
package com.soltebex.prototype.toolUtils.FilePicker.filepicker;

public interface SelectionListener {
    void update(long change);
}
